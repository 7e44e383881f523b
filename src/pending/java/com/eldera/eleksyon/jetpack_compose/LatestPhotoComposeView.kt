/*
 * Draws a vertical list of photo cards from a view model's observed state, followed by one medium
 * ad. PhotoGrid watches the LiveData and shows the header and list only when the state has no
 * error and a non-empty item list. Each item becomes a clickable card with a thumbnail, a colored
 * divider, a kicker, a title and a date-plus-byline line. normalizeColorCode writes the normalized
 * value back into item.colorCode, so the divider and the kicker get the same color. It reads dark
 * mode through AppController.instance.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.jetpack_compose.viewmodel.LatestPhoto
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLogger
import com.eldera.eleksyon.utilities.DateUtils
import com.eldera.eleksyon.utilities.ThemeUtils
import com.eldera.eleksyon.R
import theme.appFontFamily
import viewmodels.LatestPhotoViewModel
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun PhotoGrid(context: Context?, latestPhotoViewModel: LatestPhotoViewModel?, click: (ContentDeclarationStruct) -> (Unit), header: @Composable (() -> Unit)) {

    if (context != null && latestPhotoViewModel != null) {
        // observeAsState starts as null until the LiveData first emits, so nothing is drawn before
        // then, and it recomposes on each new emission.
        val latestPhotos by latestPhotoViewModel.items.observeAsState()
        val state = latestPhotos

        if (state != null) {
            // An error, null data or an empty item list all render nothing, not even the header.
            if (state.throwable == null && state.data != null && (state.data as LatestPhoto).items.isNotEmpty()) {

                Column {
                    header()
                    LazyGridPhone(context, (state.data as LatestPhoto).items, click)
                }
            }
        }

    }
}

@Composable
private fun LazyGridPhone(context: Context?, items: List<ContentDeclarationStruct>, click: (ContentDeclarationStruct) -> (Unit)) {

    // Every item is composed inside one plain Column rather than lazily, and the ad always comes
    // after the last item.
    Column(verticalArrangement = Arrangement.Top) {

        items.forEach { it ->
            val item = it as ContentDeclarationStruct

            Column{
                    GridItem(context, item, click)
            }
        }

        MediumAds(context)
    }
}

@Composable
private fun MediumAds(context: Context?) {
    if (context != null) {
        // The ad unit id comes from a string resource, which is why the ad is skipped when context
        // is null.
        val adUnitId = context.resources.getString(R.string.gno_ad_medium_rectangle)
        AdvertisementView(adUnitId)
    }
}

@Composable
private fun GridItem(context: Context?,item:ContentDeclarationStruct,click: (ContentDeclarationStruct) -> (Unit)){
    PhotoCard(context = context, item, click)
}

@Composable
private fun PhotoCard(context: Context?, item: ContentDeclarationStruct, click: (ContentDeclarationStruct) -> (Unit)){

    val backgroundColor = colorResource(R.color.md_theme_background)

    Card(
            modifier = Modifier
                    .clickable(onClick = {
                        click(item)
                    }).padding(bottom = 10.dp),

            // modify background color here:
            backgroundColor = backgroundColor,
            elevation = 0.dp
    ){
        Column (){

            Column {
                // load image
                SubAsyncImage(item.getThumbnail("640_"), null, ContentScale.Crop, modifier = Modifier.fillMaxSize())

                // normalizeColorCode makes sure the code starts with '#', which parseColor needs
                // for forms like #RRGGBB or #AARRGGBB.
                Divider(
                        color = Color(AndroidColor.parseColor(normalizeColorCode(item))),
                        modifier = Modifier
                                .fillMaxWidth()
                                .height(5.dp)
                )
            }

            Column (modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)){

                NewsKicker(item)

                NewsTitle(item)

                PhotoDate(context, item)

            }

        }
    }

}

@Composable
private fun NewsKicker(item: ContentDeclarationStruct) {
    // ssec_name must be non-null here because of the !!. Uppercasing with Locale.US keeps the
    // result the same whatever the device language is.
    val custSectName = item.ssec_name!!.uppercase(Locale.US)
    val colorCode = normalizeColorCode(item)

    if(custSectName.isNotEmpty()){
        Text(
                text = custSectName,
                color = Color(AndroidColor.parseColor(colorCode)),
                fontSize = dpToSp(12.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
        )
    }
}

@Composable
private fun PhotoDate(context: Context?, item: ContentDeclarationStruct, color: Color = colorResource(R.color.md_theme_onBackground)) {
    if (context != null) {
        Text(
                text = formatDate(item, context) + formatByline(item),
                color = color,
                fontSize = dpToSp(12.dp),
                fontStyle = FontStyle.Italic,
                fontFamily = appFontFamily
        )
    }
}

@Composable
private fun NewsTitle(item: ContentDeclarationStruct, color: Color = colorResource(R.color.md_theme_onBackground)) {
    Text(
            text = item.contentTitle.orEmpty(),
            color = color,
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            maxLines = 3
    )
}

/**
 * Parses item.date as "yyyy-MM-dd HH:mm:ss". A date that is not in the past gets DateUtils'
 * relative text, and a past date gets "MMM dd, yyyy hh:mm a". If convertStringToDate returns null
 * or anything throws, the raw item.date string is returned instead.
 */
private fun formatDate(item: ContentDeclarationStruct, context: Context): String {
    try {
        val originalFormat = "yyyy-MM-dd HH:mm:ss"
        val targetFormat = "MMM dd, yyyy hh:mm a"
        val publishedAt = item.date
        val date = DateUtils.convertStringToDate(originalFormat, publishedAt)
        if (date != null) {
            val publishedDate = if (!DateUtils.isDateInPast(date)) {
                DateUtils.getTimeAgo(context, publishedAt, originalFormat)
            } else {
                DateUtils.convertDateToTargetFormat(date, targetFormat)
            }
            // Relative text that mentions days, months or years is replaced by an absolute date.
            // This format uses "h", so an hour like 09 shows as 9.
            if (publishedDate.contains("day") || publishedDate.contains("month") || publishedDate.contains("year")) {
                // SimpleDateFormat is built without a Locale, so it uses the device's default
                // locale.
                val dater = SimpleDateFormat(originalFormat)
                val convertedDate = dater.parse(publishedAt)
                val convertDate = SimpleDateFormat("MMM dd, yyyy h:mm a")
                return convertedDate?.let { convertDate.format(it) }.toString()
            }
            return publishedDate
        }
    } catch (e: Exception) {
        AppLogger.error(item.javaClass.name, e.message)
    }
    return item.date
}

/**
 * Both present gives " | Show, Reporter", only the show gives " | Show", only the reporter gives "
 * | Reporter", and neither gives "". The leading separator lets the result be appended straight
 * after the date.
 */
private fun formatByline(item: ContentDeclarationStruct): String {
    val placeBlankShow = item.show_name == ""
    val placeBlankReporter = item.reporter == ""

    var bylineDisplay = ""

    if(!placeBlankShow && !placeBlankReporter){
        bylineDisplay = " | "+item.show_name+", "+item.reporter
    }
    else if(placeBlankReporter && !placeBlankShow){
        bylineDisplay = " | "+item.show_name
    }
    else if(!placeBlankReporter){
        bylineDisplay = " | "+item.reporter
    }
    return bylineDisplay
}

private fun normalizeColorCode(item: ContentDeclarationStruct):String {

    // The literal string "null" is treated the same as an empty code.
    if(item.colorCode == "" || item.colorCode == "null"){
        // no color from the feed: pick a default by theme
        val controller = AppController.instance
        // The default is white in dark mode and black otherwise, or black when there is no
        // controller. Because it is stored on the item, later calls take the else branch.
        item.colorCode = if (controller != null && ThemeUtils.isDarkMode(controller)) "#ffffff" else "#000000"
    }
    else {
        if(!item.colorCode.startsWith("#")){
            // A code such as "1a2b3c" becomes "#1a2b3c".
            item.colorCode = "#"+item.colorCode
        }
        val controller = AppController.instance
        // The contains check matches both "#000000" and "#ff000000", so black text becomes white
        // on a dark background.
        if (controller != null && ThemeUtils.isDarkMode(controller) && item.colorCode.contains("000000")) {
            item.colorCode = "#ffffff"
        }
    }

    return item.colorCode
}
