/*
 * One process-wide mutable string, initially "0", shared through this object.
 */
package app.config

object ConfigValue {
    var value = "0"
}
