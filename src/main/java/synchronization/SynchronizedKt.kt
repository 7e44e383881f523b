/*
 * Runs action while holding the given lock and returns its result.
 */
package synchronization

import kotlinx.atomicfu.locks.SynchronizedObject as Lock

inline fun <T> runSynchronized(lock: Lock, action: () -> T): T {
  return synchronized(lock) { action() }
}
