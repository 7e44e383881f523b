/*
 * Renders lottery results as a scrolling, full-screen list of draw groups. LottoView fills the
 * screen with a themed background surface and hands the data to LottoResults, which makes one lazy
 * column entry per inner list. Each entry shows a date heading, then LottoItem lists every draw's
 * name above a LottoBalls row of numbers drawn as coloured circles.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.eldera.eleksyon.R

import model.LottoDraw

import theme.FontFamilies

@Composable
fun LottoView(context: Context?, arrayResults: List<List<LottoDraw>>) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        color = colorResource(id = R.color.md_theme_background),
    ) {
        LottoResults(context, arrayResults)
    }
}


@Composable
private fun LottoResults(context: Context?, arrayResults: List<List<LottoDraw>>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first and last groups are found by comparing each group's value with arrayResults[0]
        // and the final element, not by index, so any group equal to one of them also gets that
        // extra spacing.
        items(arrayResults) { lottoResults ->
            if (lottoResults == arrayResults[0])
                Spacer(modifier = Modifier.padding(20.dp))
            Text(
                text = lottoResults[0].date()!!,
                color = colorResource(id = R.color.md_theme_onBackground),
                fontSize = 22.dp.toSp(),
                fontFamily = FontFamilies.Ubuntu,
                fontWeight = FontWeight.W500
            )
            LottoItem(lottoResults)
            // A divider goes between groups only, never after the final one.
            if(lottoResults != arrayResults[arrayResults.size - 1]) {
                Divider(
                    modifier = Modifier.padding(horizontal = 50.dp, vertical = 10.dp),
                    thickness = 4.dp
                )

            }

            Spacer(modifier = Modifier.padding(10.dp))
            // The final group gets a further 60dp spacer below it, so the list ends with extra
            // empty space.
            if (lottoResults == arrayResults[arrayResults.size - 1])
                Spacer(modifier = Modifier.padding(60.dp))
        }
    }
}


@Composable
private fun LottoItem(draws: List<LottoDraw>) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each draw adds a spacer, its name, another spacer, then its ball row, so a group with
        // three draws stacks three such blocks.
        for (i in draws.indices) {
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = draws[i].name()!!,
                color = colorResource(id = R.color.md_theme_onBackground),
                fontSize = 18.dp.toSp(),
                fontFamily = FontFamilies.Ubuntu,
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.padding(10.dp))
            LottoBalls(draws[i])
        }
    }
}


@Composable
private fun LottoBalls(lottoDraw: LottoDraw) {
    LazyRow {
        // Each number becomes a 30dp circle with 2dp padding inside a horizontally scrolling row.
        items(lottoDraw.numbers()) { ball ->
            Surface(
                modifier = Modifier.size(30.dp).padding(2.dp),
                shape = CircleShape,
                color = when(lottoDraw.name()) {
                    "Lotto 6/42" -> Color(0xFF3B4FA7)
                    "Super Lotto 6/49" -> Color(0xFF57B7B7)
                    "Grand Lotto 6/55" -> Color(0xFFDE9D47)
                    "6D Lotto" -> Color(0xFFD88906)
                    "Mega Lotto 6/45" -> Color(0xFFB9BE50)
                    "2D 9PM" -> Color(0xFFFF5733)
                    "3D 9PM" -> Color(0xFF3383FF)
                    "4D Lotto" -> Color(0xFF07A904)
                    "Ultra Lotto 6/58" -> Color(0xFF900C3F)
                    else -> colorResource(id = R.color.md_theme_onBackground)
                }
            ) {
                Column(
                    modifier = Modifier.padding(2.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The digits use the background colour so they show against the filled circle,
                    // and each number must be non-null.
                    Text(
                        text = ball!!,
                        color = colorResource(id = R.color.md_theme_background),
                        fontSize = 16.dp.toSp(),
                        fontFamily = FontFamilies.Ubuntu,
                        fontWeight = FontWeight.W500
                    )
                }
            }
        }
    }
}
