package app.collect

/** Mutable entry set whose membership check is delegated to [containsEntry]. */
internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> :
  AbstractMutableSet<E>() {

  abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

  /**
   * Membership goes through containsEntry, so subclasses decide which entries match.
   */
  final override fun contains(element: E): Boolean {
    return containsEntry(element)
  }

  override fun remove(element: E): Boolean {
    return super.remove(element)
  }
}
