/*
 * Makes app.error.ErrorReporter reachable from the errors package.
 */
package errors

typealias ErrorReporter = app.error.ErrorReporter
