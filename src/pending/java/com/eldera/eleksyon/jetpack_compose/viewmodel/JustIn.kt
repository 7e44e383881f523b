/*
 * Serializable holder for a list of content items, empty by default.
 */
package com.eldera.eleksyon.jetpack_compose.viewmodel

import com.eldera.eleksyon.structs.ContentDeclarationStruct
import java.io.Serializable
import java.util.ArrayList

data class JustIn(val items: List<ContentDeclarationStruct> = ArrayList()) : Serializable
