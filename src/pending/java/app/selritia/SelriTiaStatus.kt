package app.selritia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import app.theme.appFontFamily
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.PrettyTimeUtil as DateUtils
import com.eldera.selritia.SelriTiaData
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Draws the label and update time only when isCloseSelritia is 0 and the latest update is under
 * seven days old. Otherwise it draws nothing.
 */
@Composable
fun SelriTiaStatus(
    selriTiaData: SelriTiaData,
    liveLabelColor: Color = Color("#D30205".toColorInt()),
    textColor: Color = colorResource(id = R.color.md_theme_onBackground)
) {
    val context = LocalContext.current
    
    val selritiaLatestUpdateAt = selriTiaData.selritiaLatestUpdateAt
    // A null or unparseable timestamp counts as not recent, so the label stays hidden.
    val isUpdateWithinSevenDays = selritiaLatestUpdateAt?.let {
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val parsedDate = DateUtils.parseDate(inputPattern, it)
        parsedDate?.let { date ->
            val currentDate = Date()
            // Date() is read during composition, so the age only changes on recomposition. A
            // future timestamp gives a negative age and counts as recent.
            val diffMillis = currentDate.time - date.time
            // toDays truncates. An age of 6 days 23 hours gives 6 and still shows the label, while
            // exactly 7 days gives 7 and hides it.
            val diffDays = TimeUnit.MILLISECONDS.toDays(diffMillis)
            diffDays < 7
        }
    } ?: false

    val shouldCheckIsLiveStatus = (selriTiaData.isCloseSelritia == 0) && isUpdateWithinSevenDays

    if (shouldCheckIsLiveStatus) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LiveLabel(color = liveLabelColor)
            Text(
                text = selriTiaData.formatLatestUpdateTime(),
                color = textColor,
                fontSize = 10.sp,
                fontFamily = appFontFamily,
            )
        }
    }
}

/**
 * Emits two siblings with no container, so the caller's Row places the text and the dot side by
 * side.
 */
@Composable
fun LiveLabel(color: Color) {
    Text(
        text = "LIVE",
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily
    )

    // The padding sits inside the 16dp size, leaving 8dp of width for the dot.
    Icon(
        painter = painterResource(id = R.drawable.ic_action_live_dot),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .padding(start = 4.dp, end = 4.dp),
        tint = color
    )

}

// 4. PREVIEWS

/**
 * Preview for the LIVE blog (dark background, readable on dark blog content)
 */
@Preview(showBackground = true, name = "Live on Dark Background", backgroundColor = 0xFF000000)
@Composable
fun SelriTiaStatusPreviewDark() {
    // Data that shows the 'LIVE' label
    val liveData = SelriTiaData(
        isCloseSelritia = 0,
        selritiaLatestUpdateAt = "2025-11-12 12:00:00" // Placeholder date that parses correctly
    )
    // This renders the label only while the fixed timestamp is under seven days old.
    SelriTiaStatus(
        selriTiaData = liveData,
        liveLabelColor = Color.White,
        textColor = Color.White
    )
}

/**
 * Preview for the LIVE blog (light background)
 */
@Preview(showBackground = true, name = "Live on Light Background")
@Composable
fun SelriTiaStatusPreviewLight() {
    val liveData = SelriTiaData(
        isCloseSelritia = 0,
        selritiaLatestUpdateAt = "2025-11-12 12:00:00"

    )
    SelriTiaStatus(
        selriTiaData = liveData
    )
}
