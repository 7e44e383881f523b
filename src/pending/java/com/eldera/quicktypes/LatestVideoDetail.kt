/*
 * Adds video fields to ContentDeclarationStruct for the JSON parser to fill, each starting empty.
 */
package com.eldera.quicktypes

import model.ContentDeclarationStruct

class LatestVideoDetail : ContentDeclarationStruct() {
    var id: String = ""
    var image_file: String = ""
    var permanent_url: String = ""
    var show_stub: String = ""
    var show_id: String = ""
    var type: String = ""
}
