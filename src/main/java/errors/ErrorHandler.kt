/*
 * ErrorHandler is a second name for app.error.ErrorReporter.
 */
package errors

typealias ErrorHandler = app.error.ErrorReporter
