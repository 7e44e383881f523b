/*
 * Groups the Cardinality enum, which tells single selection from multiple selection.
 */
package app.choice;

public class SelectionTypes {
    public enum Cardinality {Single, Multiple}
}
