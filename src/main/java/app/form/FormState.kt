/*
 * Holds fourteen mutable text fields, each starting empty and freely reassignable, with no
 * validation or change notification.
 */
package app.form

class FormState {
    var label: String = ""
    var message: String = ""
    var hint: String = ""
    var caption: String = ""
    var value: String = ""
    var summary: String = ""
    var detail: String = ""
    var footer: String = ""
    var header: String = ""
    var tooltip: String = ""
    var prefix: String = ""
    var suffix: String = ""
    var note: String = ""
    var status: String = ""
}
