/*
 * Wraps one replaceable FormState, initially a fresh one with every field empty.
 */
package app.form

class FormStateHolder {
    var state: FormState = FormState()
}
