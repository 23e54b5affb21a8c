/*
 * Writes one style setting or click listener onto a LayerNode. The setting is fixed by the variant
 * at construction, and the node and value are supplied on each call. Variants 0 and 10 store a
 * listener on the node itself. Variants 1 to 9 require the node's layer to be a CircleLayer, and
 * every other variant requires a SymbolLayer, with 29, higher values and negatives falling to the
 * default. Expression values go to the paint or layout group by key, while zoom bounds and the
 * source layer are wrapped as JSON primitives and set at the root of the layer.
 */
package org.maplibre.compose.layers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonElementKt;

import org.maplibre.compose.expressions.ast.CompiledExpression;
import org.maplibre.compose.style.LayerNode;

// Applies one layer property or listener, chosen by variant, to a LayerNode.
public final class LayerNodePropertySetter implements Function2 {
	/**
	 * Fixed per instance, so each instance sets a single key; the same instance can be applied to
	 * many nodes.
	 */
	public final int variant;

	public LayerNodePropertySetter(int variant) {
		this.variant = variant;
	}

	/**
	 * nodeObject must be a non-null LayerNode, because every case casts it and calls getClass on
	 * it. A completed call returns Unit.
	 */
	@Override
	public final Object invoke(Object nodeObject, Object value) {
		int selected = this.variant;
		Unit unit = Unit.INSTANCE;
		LayerNode node = (LayerNode)nodeObject;
		Function1 listener;
		CompiledExpression expression;
		Float zoom;
		String sourceLayer;
		Layer layer;
		switch (selected) {
			// Only the node is null-checked here, so a null listener is stored as given.
			case 0:
				listener = (Function1)value;
				node.getClass();
				node.onClick = listener;
				break;
			case 1:
				expression = (CompiledExpression)value;
				// These getClass calls act as null checks: a null node or expression throws
				// NullPointerException before the layer is touched.
				node.getClass();
				expression.getClass();
				// The cast throws ClassCastException unless the node's layer is a CircleLayer, so
				// circle keys only reach circle layers. A null layer passes the cast and is then
				// rejected by getClass.
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("circle-translate", expression);
				break;
			case 2:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("circle-translate-anchor", expression);
				break;
			case 3:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("circle-pitch-scale", expression);
				break;
			case 4:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("circle-pitch-alignment", expression);
				break;
			case 5:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("circle-stroke-width", expression);
				break;
			case 6:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("circle-stroke-color", expression);
				break;
			case 7:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("circle-stroke-opacity", expression);
				break;
			case 8:
				// Unboxing rejects a null zoom. The boxed Float itself is then wrapped, so 14.5f
				// is written as a minzoom of 14.5.
				zoom = (Float)value;
				zoom.floatValue();
				node.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				// Zoom bounds are top-level layer keys rather than paint or layout keys, which is
				// why setRootProperty is used.
				layer.setRootProperty("minzoom", JsonElementKt.JsonPrimitive(zoom));
				break;
			case 9:
				zoom = (Float)value;
				zoom.floatValue();
				node.getClass();
				layer = (CircleLayer)node.layer;
				layer.getClass();
				layer.setRootProperty("maxzoom", JsonElementKt.JsonPrimitive(zoom));
				break;
			// Same as case 0 but for long clicks; a null listener is stored unchecked.
			case 10:
				listener = (Function1)value;
				node.getClass();
				node.onLongClick = listener;
				break;
			case 11:
				sourceLayer = (String)value;
				node.getClass();
				// source-layer is a plain string rather than an expression, and a null string
				// throws here.
				sourceLayer.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setRootProperty("source-layer", JsonElementKt.JsonPrimitive(sourceLayer));
				break;
			case 12:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				// Icon keys split by group: rotate, padding, keep-upright, offset, anchor,
				// pitch-alignment and allow-overlap are layout keys, while opacity, colour, halo
				// and translate are paint keys.
				layer.setLayoutProperty("icon-rotate", expression);
				break;
			case 13:
				zoom = (Float)value;
				zoom.floatValue();
				node.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				// Symbol layers get their own zoom cases, 13 and 25, because the layer cast
				// differs from cases 8 and 9.
				layer.setRootProperty("minzoom", JsonElementKt.JsonPrimitive(zoom));
				break;
			case 14:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("icon-padding", expression);
				break;
			case 15:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("icon-keep-upright", expression);
				break;
			case 16:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("icon-offset", expression);
				break;
			case 17:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("icon-anchor", expression);
				break;
			case 18:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("icon-pitch-alignment", expression);
				break;
			case 19:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("icon-opacity", expression);
				break;
			case 20:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("icon-color", expression);
				break;
			case 21:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("icon-halo-color", expression);
				break;
			case 22:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("icon-allow-overlap", expression);
				break;
			case 23:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("icon-halo-width", expression);
				break;
			case 24:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("icon-halo-blur", expression);
				break;
			case 25:
				zoom = (Float)value;
				zoom.floatValue();
				node.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setRootProperty("maxzoom", JsonElementKt.JsonPrimitive(zoom));
				break;
			case 26:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("icon-translate", expression);
				break;
			case 27:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setPaintProperty("icon-translate-anchor", expression);
				break;
			case 28:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("text-pitch-alignment", expression);
				break;
			// Handles variant 29 and any unlisted value, negatives included, as
			// text-rotation-alignment on a SymbolLayer.
			default:
				expression = (CompiledExpression)value;
				node.getClass();
				expression.getClass();
				layer = (SymbolLayer)node.layer;
				layer.getClass();
				layer.setLayoutProperty("text-rotation-alignment", expression);
		}

		return unit;
	}
}
