package app.bookmark

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gallery.GalleryItem
import com.eldera.eleksyon.R

/**
 * Lotto results: one block per row (a draw date), headed by the date of its first draw, then each
 * draw's game name and its numbers as balls.
 */
@Composable
fun ResultsGrid(context: Context?, rows: List<List<GalleryItem>>) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.md_theme_background)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(rows.filter { it.isNotEmpty() }) { draws ->
                Spacer(modifier = Modifier.padding(10.dp))
                Text(
                    text = draws[0].postDate,
                    color = colorResource(id = R.color.md_theme_onBackground),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W500
                )
                for (draw in draws) {
                    Spacer(modifier = Modifier.padding(8.dp))
                    Text(
                        text = draw.type,
                        color = colorResource(id = R.color.md_theme_onBackground),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W500
                    )
                    Spacer(modifier = Modifier.padding(6.dp))
                    DrawBalls(draw)
                }
                Divider(
                    modifier = Modifier.padding(horizontal = 50.dp, vertical = 10.dp),
                    thickness = 4.dp
                )
            }
        }
    }
}

@Composable
private fun DrawBalls(draw: GalleryItem) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        for (number in draw.results) {
            Surface(
                modifier = Modifier.size(30.dp).padding(2.dp),
                shape = CircleShape,
                color = colorResource(id = R.color.md_theme_onBackground)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = number,
                        color = colorResource(id = R.color.md_theme_background),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                }
            }
        }
    }
}
