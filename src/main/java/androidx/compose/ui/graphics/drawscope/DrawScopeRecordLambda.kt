/*
 * Lets a drawing block written against one DrawScope draw into another scope's target. invoke
 * copies the density, layout direction, canvas, size and graphics layer from the scope it is given
 * onto the outer scope's shared draw context. It then calls the block with the outer scope and
 * finally puts the saved values back.
 */
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Runs [block] on [outer] while the draw context of [outer] temporarily takes the density,
 * layout direction, canvas, size and layer of the scope this is invoked with.
 */
internal class DrawScopeRecordLambda(
    private val outer: DrawScope,
    private val block: (DrawScope) -> Unit
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val outerScope = outer
        val density: Density = drawScope.drawContext.density
        val layoutDirection: LayoutDirection = drawScope.drawContext.layoutDirection
        val canvas: Canvas = drawScope.drawContext.canvas
        val size: Size = drawScope.drawContext.size
        val layer: GraphicsLayer? = drawScope.drawContext.graphicsLayer
        val recordBlock = block
        // The outer values are read before any assignment below, so the finally block can restore
        // them exactly even when the block throws.
        val previousDensity: Density = outerScope.drawContext.density
        val previousLayoutDirection: LayoutDirection = outerScope.drawContext.layoutDirection
        val previousCanvas: Canvas = outerScope.drawContext.canvas
        val previousSize: Size = outerScope.drawContext.size
        val previousLayer: GraphicsLayer? = outerScope.drawContext.graphicsLayer
        val drawContext = outerScope.drawContext
        drawContext.density = density
        drawContext.layoutDirection = layoutDirection
        drawContext.canvas = canvas
        drawContext.size = size
        drawContext.graphicsLayer = layer
        // The save here and the restore in finally undo any clip or transform the block leaves on
        // the borrowed canvas.
        canvas.save()
        try {
            recordBlock.invoke(outerScope)
        } finally {
            // The canvas is restored first, while the context still points at the borrowed canvas,
            // and only then is the outer context switched back.
            canvas.restore()
            val restoredContext = outerScope.drawContext
            restoredContext.density = previousDensity
            restoredContext.layoutDirection = previousLayoutDirection
            restoredContext.canvas = previousCanvas
            restoredContext.size = previousSize
            restoredContext.graphicsLayer = previousLayer
        }
    }
}
