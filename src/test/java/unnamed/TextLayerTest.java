/*
 * Draws TextLayer onto Robolectric canvases and checks the calls it makes, using a 300 by 100
 * composition with one font and no text delegate. The tests cover stroke-then-fill drawing,
 * advancing by whole clusters, glyph outlines when glyphs exist, and value callbacks overriding
 * and then restoring fill, stroke and size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.layer.Layer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextLayerTest {
    /**
     * Two lines at size 20 with line height 24, red fill, blue stroke of width 2, and stroke drawn
     * under the fill.
     */
    private static final DocumentData DOCUMENT = new DocumentData("ab\ncd", "Sans", 20f,
            DocumentData.Justification.LEFT_ALIGN, 0, 24f, 0f, Color.RED, Color.BLUE, 2f, false);

    private static TextLayer textLayer(DocumentData document, List<FontCharacter> characters,
            AnimatableTextProperties properties) {
        // The document names the font Sans, while glyphs are keyed by its family sans-serif and
        // style Regular.
        LottieComposition composition = new LottieComposition(new Rect(0, 0, 300, 100),
                Collections.singletonList(new Font("Sans", "sans-serif", "Regular")), characters);
        return new TextLayer(new LottieDrawable(composition, null),
                new Layer(composition, new AnimatableTextFrame(document), properties, null));
    }

    private static ShadowCanvas draw(TextLayer layer) {
        Canvas canvas = new Canvas();
        layer.drawLayer(canvas, new Matrix(), 255);
        return shadowOf(canvas);
    }

    @Test
    public void drawsEachLineInTheTypefaceWithTheDocumentsColours() {
        // With no glyphs the drawable's useTextGlyphs is false, so text is drawn with the
        // typeface.
        ShadowCanvas canvas = draw(textLayer(DOCUMENT, Collections.emptyList(), null));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent event = canvas.getDrawnTextEvent(i);
            text.append(event.text);
            // Even events are the blue stroke and odd ones the red fill, since stroke is drawn
            // first.
            assertEquals(i % 2 == 0 ? Color.BLUE : Color.RED, event.paint.getColor());
        }
        // Each character is drawn twice, once per paint, and the newline is not drawn.
        assertEquals("aabbccdd", text.toString());
    }

    @Test
    public void advancesPastEachWholeClusterOfSurrogatesAndCombiningMarks() {
        List<Float> drawnWidths = new ArrayList<>();
        List<Float> advances = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                // Only fill draws are counted, so stroke draws do not double the list.
                if (paint.getStyle() == Paint.Style.FILL) {
                    drawnWidths.add(paint.measureText(text, start, end));
                }
            }

            @Override
            public void translate(float dx, float dy) {
                // Zero horizontal moves, such as line offsets, are dropped so only advances
                // remain.
                if (dx != 0) {
                    advances.add(dx);
                }
            }
        };
        // Five UTF-16 units forming three clusters: a surrogate pair, an e with a combining mark,
        // and x.
        DocumentData document = new DocumentData("\uD83D\uDE00e\u0301x", "Sans", 20f,
                DocumentData.Justification.LEFT_ALIGN, 0, 24f, 0f, Color.RED, Color.BLUE, 2f, false);
        textLayer(document, Collections.emptyList(), null).drawLayer(canvas, new Matrix(), 255);
        assertEquals(3, drawnWidths.size());
        // With tracking 0, each advance equals the measured width of the cluster just drawn, in
        // order.
        assertEquals(drawnWidths, advances);
    }

    @Test
    public void drawsTheCharactersOutlinesWhenGlyphsAreDrawn() {
        Path outline = new Path();
        outline.addRect(0, 0, 10, 10, Path.Direction.CW);
        List<ShapeGroup> shapes = Collections.singletonList(new ShapeGroup(Collections.singletonList(outline)));
        TextLayer layer = textLayer(DOCUMENT, List.of(new FontCharacter('a', 10, "sans-serif", "Regular", shapes),
                new FontCharacter('d', 10, "sans-serif", "Regular", shapes)), null);
        RectF bounds = new RectF();
        layer.getBounds(bounds, new Matrix(), true);
        // The layer reports the whole composition, 300 by 100, not the 10 by 10 outlines.
        assertEquals(new RectF(0, 0, 300, 100), bounds);

        ShadowCanvas canvas = draw(layer);
        // a and d each stroke then fill their one outline, so 2 times 2 gives 4 paths; b and c
        // have no glyph and add none.
        assertEquals(4, canvas.getPathPaintHistoryCount());
        assertEquals(Color.BLUE, canvas.getDrawnPathPaint(0).getColor());
        assertEquals(Color.RED, canvas.getDrawnPathPaint(1).getColor());
    }

    @Test
    public void valueCallbacksReplaceFillColourAndTextSizeUntilTakenAway() {
        TextLayer layer = textLayer(DOCUMENT, Collections.emptyList(),
                new AnimatableTextProperties(new AnimatableValue<>(Color.MAGENTA), null, null, null));
        layer.addValueCallback(LottieProperty.COLOR, new LottieValueCallback<>(Color.GREEN));
        layer.addValueCallback(LottieProperty.TEXT_SIZE, new LottieValueCallback<>(40f));
        ShadowCanvas canvas = draw(layer);
        // Event 1 is the first fill draw and event 0 the first stroke draw.
        assertEquals(Color.GREEN, canvas.getDrawnTextEvent(1).paint.getColor());
        // The drawn size is the callback's 40 times dpScale; 0.01 absorbs float rounding.
        assertEquals(40f * Utils.dpScale(), canvas.getDrawnTextEvent(1).paint.getTextSize(), 0.01f);

        // Null callbacks remove the overrides. Fill returns to the magenta property animation,
        // which outranks the document's red, and size returns to the document's 20.
        layer.addValueCallback(LottieProperty.COLOR, null);
        layer.addValueCallback(LottieProperty.TEXT_SIZE, null);
        canvas = draw(layer);
        assertEquals(Color.MAGENTA, canvas.getDrawnTextEvent(1).paint.getColor());
        assertEquals(20f * Utils.dpScale(), canvas.getDrawnTextEvent(1).paint.getTextSize(), 0.01f);

        // A stroke colour callback shows on the first stroke draw, and clearing it restores the
        // document's blue.
        layer.addValueCallback(LottieProperty.STROKE_COLOR, new LottieValueCallback<>(Color.YELLOW));
        assertEquals(Color.YELLOW, draw(layer).getDrawnTextEvent(0).paint.getColor());
        layer.addValueCallback(LottieProperty.STROKE_COLOR, null);
        assertEquals(Color.BLUE, draw(layer).getDrawnTextEvent(0).paint.getColor());
    }
}
