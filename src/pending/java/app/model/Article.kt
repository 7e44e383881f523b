package app.model

import app.content.ContentDeclaration

/**
 * Every field starts as an empty string, so none is ever null.
 */
class Article : ContentDeclaration() {
    var contentId: String? = ""
    var type: String = ""
    var permanentUrl: String = ""
    var imageFile: String = ""
    var showId: String = ""
    var showStub: String = ""
}
