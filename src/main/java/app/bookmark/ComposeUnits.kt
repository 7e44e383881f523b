package app.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size given in dp, so it does not grow with the user's font scale. */
@Composable
fun dpToSp(dp: Dp): TextUnit = (dp.value / LocalDensity.current.fontScale).sp

@Composable
fun Dp.toSp(): TextUnit = dpToSp(this)
