/*
 * Converts protobuf Rendering messages that describe a view component into the app's own spec
 * objects. convertViewComponent is the entry point and assembles an HttpRequest2 from the type,
 * resource, layout constraints, appearance, animations, measurers, broken-creative detector
 * settings and scripts. The static helpers nest: convertViewComponent calls convertResource,
 * convertBackground and mapAnimations; convertBackground calls convertColor and convertImage;
 * convertColor calls convertGradient; and convertImage calls convertResource. Every converter
 * except mapAnimations returns null for a null or default-instance message. Unknown or unusable
 * nested input is reported through ErrorLogger and then dropped or replaced by a fallback, while
 * an unknown component type drops the whole component.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class RenderingConverter extends AppUtils2 {

    /**
     * Returns null when the component is unset or its type has no ComponentKind, and otherwise an
     * HttpRequest2 with loadOptions passed through untouched. Fields differ in how they treat
     * empty input: displayText and measurers become null when empty, while animations and
     * scriptConfigs are always non-null collections that may be empty.
     */
    public static HttpRequest2 convertViewComponent(Rendering.Phase.ViewComponent viewComponent, LoadOptions loadOptions) {
        ArrayList measurers;
        // Comparing by identity with getDefaultInstance catches a message that was never set,
        // since protobuf getters return the shared default instance for unset message fields.
        if (viewComponent == null || viewComponent == Rendering.Phase.ViewComponent.getDefaultInstance()) {
            return null;
        }
        Rendering.Phase.ViewComponent.ViewComponentType type = viewComponent.getType();
        ComponentKind kind = null;
        if (type != null) {
            switch (type) {
                case VIEW_COMPONENT_TYPE_COUNTDOWN:
                    kind = ComponentKind.Countdown;
                    break;
                case VIEW_COMPONENT_TYPE_IMAGE:
                    kind = ComponentKind.Image;
                    break;
                case VIEW_COMPONENT_TYPE_LABEL:
                    kind = ComponentKind.Label;
                    break;
                case VIEW_COMPONENT_TYPE_MRAID:
                    kind = ComponentKind.Mraid;
                    break;
                case VIEW_COMPONENT_TYPE_PROGRESS:
                    kind = ComponentKind.Progress;
                    break;
                case VIEW_COMPONENT_TYPE_VIDEO:
                    kind = ComponentKind.Video;
                    break;
                // Any other type value is reported and leaves kind null, so the method returns
                // null just below and the whole component is dropped.
                default:
                    ErrorLogger.report(new TaskDelegate(type, 3));
                    break;
            }
        }
        if (kind == null) {
            return null;
        }
        String text = viewComponent.getText();
        // An empty text is treated the same as an absent one: "" becomes null, while "Skip" is
        // kept as is.
        String displayText = text.length() > 0 ? text : null;
        String name = viewComponent.getName();
        NotificationDelegate resource = convertResource(viewComponent.getResource());
        String source = viewComponent.getSource();
        String placeholder = viewComponent.getPlaceholder();
        Rendering.Phase.ViewComponent.Layout layout = viewComponent.getLayout();
        LayoutSpec layoutSpec;
        // Only a null layout takes this all-zero branch. An unset (default-instance) layout goes
        // through the loop below with no constraints and ends with the same zero values and null
        // links.
        if (layout == null) {
            layoutSpec = new LayoutSpec(0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, (float) 0.0d, (float) 0.0d, (float) 0.0d, (float) 0.0d, (float) 0.0d, (float) 0.0d);
        } else {
            float width = 0.0f;
            float height = 0.0f;
            float widthMultiplier = 0.0f;
            float heightMultiplier = 0.0f;
            AnchorLink topLink = null;
            AnchorLink bottomLink = null;
            AnchorLink leftLink = null;
            AnchorLink rightLink = null;
            AnchorLink centerXLink = null;
            AnchorLink centerYLink = null;
            float topOffset = 0.0f;
            float bottomOffset = 0.0f;
            float leftOffset = 0.0f;
            float rightOffset = 0.0f;
            float centerXOffset = 0.0f;
            float centerYOffset = 0.0f;
            // Each constraint overwrites the variables of the case that its source anchor selects,
            // so when two constraints hit the same case the later one wins. For example, top
            // offsets of 4 and then 8 leave topOffset at 8. A link is replaced only when the new
            // anchor code is nonzero, so the later offset can end up paired with the earlier
            // constraint's link.
            for (Rendering.Phase.ViewComponent.Layout.Constraint constraint : layout.getConstraintsList()) {
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor sourceAnchor = constraint.getSourceAnchor();
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor targetAnchor = constraint.getTargetAnchor();
                String target = constraint.getTarget();
                float value = (float) constraint.getValue();
                // A null source anchor becomes -1 and falls through to the default branch, where
                // it is reported like any unmapped anchor.
                switch (sourceAnchor == null ? -1 : wa.$EnumSwitchMapping$0[sourceAnchor.ordinal()]) {
                    case 1:
                        // The two size cases record only the value and the multiplier; their
                        // target and target anchor are ignored.
                        widthMultiplier = (float) constraint.getMultiplier();
                        width = value;
                        break;
                    case 2:
                        heightMultiplier = (float) constraint.getMultiplier();
                        height = value;
                        break;
                    case 3: {
                        int anchorCode = AnchorUtils.toAnchorCode(targetAnchor);
                        // When toAnchorCode returns 0, no link is built but the offset is still
                        // stored. That edge then keeps the offset together with whatever link an
                        // earlier constraint set, or null if none did.
                        if (anchorCode != 0) {
                            topLink = new AnchorLink(anchorCode, target, 2);
                        }
                        topOffset = value;
                        break;
                    }
                    case 4: {
                        int anchorCode = AnchorUtils.toAnchorCode(targetAnchor);
                        if (anchorCode != 0) {
                            bottomLink = new AnchorLink(anchorCode, target, 2);
                        }
                        bottomOffset = value;
                        break;
                    }
                    case 5: {
                        int anchorCode = AnchorUtils.toAnchorCode(targetAnchor);
                        if (anchorCode != 0) {
                            leftLink = new AnchorLink(anchorCode, target, 2);
                        }
                        leftOffset = value;
                        break;
                    }
                    case 6: {
                        int anchorCode = AnchorUtils.toAnchorCode(targetAnchor);
                        if (anchorCode != 0) {
                            rightLink = new AnchorLink(anchorCode, target, 2);
                        }
                        rightOffset = value;
                        break;
                    }
                    case 7: {
                        int anchorCode = AnchorUtils.toAnchorCode(targetAnchor);
                        if (anchorCode != 0) {
                            centerXLink = new AnchorLink(anchorCode, target, 2);
                        }
                        centerXOffset = value;
                        break;
                    }
                    case 8: {
                        int anchorCode = AnchorUtils.toAnchorCode(targetAnchor);
                        if (anchorCode != 0) {
                            centerYLink = new AnchorLink(anchorCode, target, 2);
                        }
                        centerYOffset = value;
                        break;
                    }
                    // An unmapped source anchor is reported and that constraint is skipped, and
                    // the loop carries on with the rest.
                    default:
                        ErrorLogger.report(new UnknownAnchorIssue(sourceAnchor, 0));
                        break;
                }
            }
            // The spec is built once, after the loop, from whatever each variable held after the
            // last constraint that touched it.
            layoutSpec = new LayoutSpec(width, height, widthMultiplier, heightMultiplier, topLink, bottomLink, leftLink, rightLink, centerXLink, centerYLink, topOffset, bottomOffset, leftOffset, rightOffset, centerXOffset, centerYOffset);
        }
        Rendering.Phase.ViewComponent.Appearance appearance = viewComponent.getAppearance();
        AppearanceSpec appearanceSpec;
        // An unset appearance skips all conversion and gets the default AppearanceSpec below. A
        // set appearance converts every field, including those left at their message defaults.
        if (appearance != null && appearance != Rendering.Phase.ViewComponent.Appearance.getDefaultInstance()) {
            BackgroundSpec background = convertBackground(appearance.getBackground());
            // A null from parseColorOrNull is passed on as is, leaving that color unset with no
            // report; convertGradient, by contrast, reports colors that are dropped.
            Integer backgroundColor = AndroidCompat.parseColorOrNull(appearance.getBackgroundColor());
            Boolean visible = appearance.getVisible();
            Boolean clickable = appearance.getClickable();
            // These values are boxed directly from the message and are therefore never null here,
            // so an unset field reaches AppearanceSpec as the message's default value rather than
            // as null.
            Float opacity = (float) appearance.getOpacity();
            Float fontSize = (float) appearance.getFontSize();
            // An unmatched font style stays null with no fallback, unlike the text alignment
            // further down.
            FontStyle fontStyle = (FontStyle) AndroidCompat.findByKey(FontStyle.values(), appearance.getFontStyle());
            Boolean outlined = appearance.getOutlined();
            Float strokeWidth = (float) appearance.getStrokeWidth();
            Integer strokeColor = AndroidCompat.parseColorOrNull(appearance.getStrokeColor());
            Integer fillColor = AndroidCompat.parseColorOrNull(appearance.getFillColor());
            Integer shadowColor = AndroidCompat.parseColorOrNull(appearance.getShadowColor());
            String padding = appearance.getPadding();
            List paddingParts;
            // Padding needs at least four parts from wc8.N0. Fewer parts leave paddingSpec null,
            // and any parts beyond the fourth are ignored.
            if (padding != null) {
                paddingParts = wc8.N0(padding, new String[]{","}, 0, 6);
            } else {
                paddingParts = null;
            }
            PaddingSpec paddingSpec;
            if (paddingParts != null && paddingParts.size() >= 4) {
                try {
                    float first = Float.parseFloat(wc8.d1((String) paddingParts.get(0)).toString());
                    float second = Float.parseFloat(wc8.d1((String) paddingParts.get(1)).toString());
                    float third = Float.parseFloat(wc8.d1((String) paddingParts.get(2)).toString());
                    float fourth = Float.parseFloat(wc8.d1((String) paddingParts.get(3)).toString());
                    paddingSpec = new PaddingSpec(first, second, third, fourth);
                } catch (Exception e) {
                    paddingSpec = null;
                }
            } else {
                paddingSpec = null;
            }
            Float cornerRadius = (float) appearance.getCornerRadius();
            Integer textNumberOfLines = appearance.getTextNumberOfLines();
            Float textLineSpacing = (float) appearance.getTextLineSpacing();
            TextAlignment alignment = (TextAlignment) AndroidCompat.findByKey(TextAlignment.values(), appearance.getTextAlignment());
            // An unmatched or missing alignment falls back to Center.
            TextAlignment textAlignment = alignment == null ? TextAlignment.Center : alignment;
            appearanceSpec = new AppearanceSpec(background, backgroundColor, visible, clickable, opacity, fontSize, fontStyle, outlined, strokeWidth, strokeColor, fillColor, shadowColor, paddingSpec, cornerRadius, textNumberOfLines, textLineSpacing, textAlignment);
        } else {
            // all 17 parameters left at their defaults
            appearanceSpec = new AppearanceSpec(131071, null);
        }
        Map<String, String> customParamsMap = viewComponent.getCustomParamsMap();
        // Animations are read from the message again rather than from the local appearance, so
        // they are mapped even when the appearance was treated as unset. In that case the list
        // comes from the default instance, so the resulting map is empty.
        List<Rendering.AdaptiveAnimation> animationsList = viewComponent.getAppearance().getAnimationsList();
        HashMap animations = mapAnimations(animationsList);
        List<Rendering.Phase.ViewComponent.Measurer> measurersList = viewComponent.getMeasurersList();
        // A component with no measurers gets null rather than an empty list.
        if (measurersList == null || measurersList.isEmpty()) {
            measurers = null;
        } else {
            ArrayList measurerSpecs = new ArrayList(a21.n(measurersList, 10));
            for (Rendering.Phase.ViewComponent.Measurer measurer : measurersList) {
                String measurerName = measurer.getName();
                Map<String, String> parametersMap = measurer.getParametersMap();
                measurerSpecs.add(new MeasurerSpec(measurerName, parametersMap));
            }
            measurers = measurerSpecs;
        }
        List<RenderingFeature> featuresList = viewComponent.getFeaturesList();
        DetectorConfig detectorConfig;
        // Only the first feature that carries a detector with a configuration is used; any later
        // ones are ignored.
        if (!featuresList.isEmpty()) {
            // first feature that carries a broken creative detector configuration
            RenderingFeature detectorFeature = null;
            for (RenderingFeature feature : featuresList) {
                if (feature.hasBrokenCreativeDetector() && feature.getBrokenCreativeDetector().hasConfiguration()) {
                    detectorFeature = feature;
                    break;
                }
            }
            RenderingFeature.BrokenCreativeDetector brokenCreativeDetector;
            RenderingFeature.BrokenCreativeDetector.Configuration configuration;
            if (detectorFeature != null && (brokenCreativeDetector = detectorFeature.getBrokenCreativeDetector()) != null) {
                configuration = brokenCreativeDetector.getConfiguration();
            } else {
                configuration = null;
            }
            if (configuration != null) {
                List<RenderingFeature.BrokenCreativeDetector.Algorithm> algorithmsList = configuration.getAlgorithmsList();
                ArrayList algorithms = new ArrayList();
                // Algorithms whose name matches no DetectorAlgorithmType are dropped silently here
                // and counted afterwards.
                for (RenderingFeature.BrokenCreativeDetector.Algorithm algorithm : algorithmsList) {
                    DetectorAlgorithmType algorithmType = (DetectorAlgorithmType) AndroidCompat.findByKey(DetectorAlgorithmType.values(), algorithm.getName());
                    DetectorAlgorithm detectorAlgorithm;
                    if (algorithmType == null) {
                        detectorAlgorithm = null;
                    } else {
                        float threshold = (float) algorithm.getThreshold();
                        float weight = (float) algorithm.getWeight();
                        detectorAlgorithm = new DetectorAlgorithm(algorithmType, threshold, weight);
                    }
                    if (detectorAlgorithm != null) {
                        algorithms.add(detectorAlgorithm);
                    }
                }
                // If every algorithm was dropped, ConversionIssue(15) is reported and no detector
                // config is built. If only some were dropped, ConversionIssue(16) is reported and
                // the remaining algorithms are kept. For example, three algorithms with one
                // unknown name give a config with two algorithms and one report.
                if (!algorithms.isEmpty()) {
                    if (algorithms.size() != algorithmsList.size()) {
                        ErrorLogger.report(new ConversionIssue(16));
                    }
                    long timeout = (long) configuration.getTimeout();
                    double downscaleFactor = configuration.getDownscaleFactor();
                    boolean errorOnly = configuration.getErrorOnly();
                    boolean allowDuplicate = configuration.getAllowDuplicate();
                    StopCondition stopAfter = (StopCondition) AndroidCompat.findByKey(StopCondition.values(), configuration.getStopAfter());
                    // An unmatched stop condition falls back to AnyCreative.
                    StopCondition stopCondition = stopAfter == null ? StopCondition.AnyCreative : stopAfter;
                    double weightThreshold = configuration.getWeightThreshold();
                    detectorConfig = new DetectorConfig(timeout, downscaleFactor, errorOnly, allowDuplicate, stopCondition, weightThreshold, algorithms);
                } else {
                    ErrorLogger.report(new ConversionIssue(15));
                    detectorConfig = null;
                }
            } else {
                detectorConfig = null;
            }
        } else {
            detectorConfig = null;
        }
        Iterable scriptsList = viewComponent.getScriptsList();
        Iterable<Rendering.Phase.ViewComponent.ScriptConfig> scripts = scriptsList;
        // Unlike measurers, scripts always yield a list, which is empty when the message has none.
        ArrayList scriptConfigs = new ArrayList(a21.n(scripts, 10));
        for (Rendering.Phase.ViewComponent.ScriptConfig scriptConfig : scripts) {
            String scriptId = scriptConfig.getScriptId();
            int priority = scriptConfig.getPriority();
            String scriptSource = scriptConfig.getSource();
            boolean forMainFrameOnly = scriptConfig.getForMainFrameOnly();
            Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming injectTiming = scriptConfig.getInjectTiming();
            int timingCase = injectTiming == null ? -1 : wa.$EnumSwitchMapping$4[injectTiming.ordinal()];
            // Case 1 gives DocumentStart and case 2 gives DocumentEnd. Any other case, including
            // -1 for a null timing, gives a null timing with no report, and the script is still
            // kept.
            ScriptInjectTiming timing = timingCase != 1 ? timingCase != 2 ? null : ScriptInjectTiming.DocumentEnd : ScriptInjectTiming.DocumentStart;
            scriptConfigs.add(new ScriptConfig(scriptId, priority, timing, forMainFrameOnly, scriptSource));
        }
        return new HttpRequest2(kind, name, resource, source, placeholder, displayText, layoutSpec, appearanceSpec, customParamsMap, animations, loadOptions, measurers, detectorConfig, scriptConfigs);
    }

    /**
     * Builds a map from animation event to spec, so a later animation for the same event replaces
     * an earlier one. Entries with an unmatched event, or whose style has neither fade nor slide,
     * are skipped with no report. Fade is checked before slide.
     */
    public static HashMap mapAnimations(List list) {
        HashMap hashMap = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Rendering.AdaptiveAnimation adaptiveAnimation = (Rendering.AdaptiveAnimation) it.next();
            String event = adaptiveAnimation.getEvent();
            AnimationEvent animationEvent = (AnimationEvent) AndroidCompat.findByKey(AnimationEvent.values(), event);
            if (animationEvent != null) {
                Rendering.AdaptiveAnimation.Style style = adaptiveAnimation.getStyle();
                AnimationSpec animationSpec = null;
                if (style.hasFade()) {
                    Rendering.AdaptiveAnimation.FadeAnimationOption fade = style.getFade();
                    Rendering.AdaptiveAnimation.Timing timing = fade.getTiming();
                    String function = timing.getFunction();
                    // An unmatched timing function is passed on as null; only the event has to
                    // match for an entry to be kept.
                    TimingFunction timingFunction = (TimingFunction) AndroidCompat.findByKey(TimingFunction.values(), function);
                    // The duration is multiplied by 1000 before q35.K, so 0.25 goes in as 250.0.
                    long durationMs = q35.K(timing.getDuration() * 1000.0);
                    // Fade passes 1 and no direction. Slide, below, passes 2 and its direction,
                    // which may be null when it matches no SlideDirection.
                    animationSpec = new AnimationSpec(animationEvent, 1, timingFunction, durationMs, null);
                } else if (style.hasSlide()) {
                    Rendering.AdaptiveAnimation.SlideAnimationOption slide = style.getSlide();
                    Rendering.AdaptiveAnimation.Timing slideTiming = slide.getTiming();
                    String slideFunction = slideTiming.getFunction();
                    TimingFunction slideTimingFunction = (TimingFunction) AndroidCompat.findByKey(TimingFunction.values(), slideFunction);
                    long slideDurationMs = q35.K(slideTiming.getDuration() * 1000.0);
                    String direction = slide.getDirection();
                    SlideDirection slideDirection = (SlideDirection) AndroidCompat.findByKey(SlideDirection.values(), direction);
                    animationSpec = new AnimationSpec(animationEvent, 2, slideTimingFunction, slideDurationMs, slideDirection);
                }
                if (animationSpec != null) {
                    hashMap.put(animationEvent, animationSpec);
                }
            }
        }
        return hashMap;
    }

    /**
     * Picks the fill from a color first and from an image second. If the chosen one fails, or
     * neither is set, the problem is reported but a BackgroundSpec is still returned with a null
     * fill. The placeholder is optional and is tried as a name, then a color, then an image. The
     * result therefore always carries the opacity, even when both the fill and the placeholder are
     * null.
     */
    public static BackgroundSpec convertBackground(Rendering.Background background) {
        BackgroundFill fill;
        if (background == null || background == Rendering.Background.getDefaultInstance()) {
            return null;
        }
        if (background.hasColor()) {
            ColorSpec colorSpec = convertColor(background.getColor());
            if (colorSpec != null) {
                fill = new ColorBackgroundFill(colorSpec);
            } else {
                ErrorLogger.report(new ConversionIssue(9));
                fill = null;
            }
        } else if (background.hasImage()) {
            ImageSpec imageSpec = convertImage(background.getImage());
            if (imageSpec != null) {
                fill = new ImageBackgroundFill(imageSpec);
            } else {
                ErrorLogger.report(new ConversionIssue(11));
                fill = null;
            }
        } else {
            ErrorLogger.report(new ConversionIssue(12));
            fill = null;
        }
        float opacity = (float) background.getOpacity();
        NotificationDelegate notificationDelegate = null;
        Rendering.Placeholder placeholder = background.getPlaceholder();
        // An unset placeholder gives no delegate and no report. A set placeholder with no usable
        // content is reported and also ends with no delegate.
        if (placeholder != null && placeholder != Rendering.Placeholder.getDefaultInstance()) {
            Object placeholderContent;
            if (placeholder.hasName()) {
                placeholderContent = new NamedPlaceholder(placeholder.getName());
            } else if (placeholder.hasColor()) {
                ColorSpec placeholderColor = convertColor(placeholder.getColor());
                if (placeholderColor != null) {
                    placeholderContent = new ColorPlaceholder(placeholderColor);
                } else {
                    ErrorLogger.report(new ConversionIssue(17));
                    placeholderContent = null;
                }
            } else if (placeholder.hasImage()) {
                ImageSpec placeholderImage = convertImage(placeholder.getImage());
                if (placeholderImage != null) {
                    placeholderContent = new ImagePlaceholder(placeholderImage);
                } else {
                    ErrorLogger.report(new ConversionIssue(1));
                    placeholderContent = null;
                }
            } else {
                ErrorLogger.report(new ConversionIssue(2));
                placeholderContent = null;
            }
            if (placeholderContent != null) {
                notificationDelegate = new NotificationDelegate(placeholderContent, 16);
            }
        }
        return new BackgroundSpec(opacity, fill, notificationDelegate);
    }

    /**
     * Tries the sources in a fixed order: context color, context gradient, plain color, plain
     * gradient. The first one that is set decides the result even if it fails to convert, so a bad
     * context color next to a valid plain color returns null.
     */
    public static ColorSpec convertColor(Rendering.Color color) {
        if (color == null || color == Rendering.Color.getDefaultInstance()) {
            return null;
        }
        // the flag tells whether the color comes from the context
        FlaggedValue selection;
        if (color.hasContextColor()) {
            Integer contextColor = AndroidCompat.parseColorOrNull(color.getContextColor());
            if (contextColor == null) {
                ErrorLogger.report(new ConversionIssue(3));
                return null;
            }
            selection = new FlaggedValue(new SolidColor(contextColor), Boolean.TRUE);
        } else if (color.hasContextGradient()) {
            GradientSpec contextGradient = convertGradient(color.getContextGradient());
            if (contextGradient == null) {
                ErrorLogger.report(new ConversionIssue(4));
                return null;
            }
            selection = new FlaggedValue(new GradientColor(contextGradient), Boolean.TRUE);
        } else if (color.hasColor()) {
            Integer plainColor = AndroidCompat.parseColorOrNull(color.getColor());
            if (plainColor == null) {
                ErrorLogger.report(new ConversionIssue(5));
                return null;
            }
            selection = new FlaggedValue(new SolidColor(plainColor), Boolean.FALSE);
        } else if (color.hasGradient()) {
            GradientSpec gradient = convertGradient(color.getGradient());
            if (gradient == null) {
                ErrorLogger.report(new ConversionIssue(6));
                return null;
            }
            selection = new FlaggedValue(new GradientColor(gradient), Boolean.FALSE);
        } else {
            ErrorLogger.report(new ConversionIssue(7));
            // When no source is set, the problem is reported, and the null value makes the method
            // return null below.
            selection = new FlaggedValue(null, Boolean.FALSE);
        }
        ColorSource colorSource = (ColorSource) selection.value;
        boolean booleanValue = ((Boolean) selection.flag).booleanValue();
        if (colorSource != null) {
            return new ColorSpec(colorSource, booleanValue);
        }
        return null;
    }

    /**
     * Both the type and the direction must match a known value. An unknown one is reported through
     * UnknownValueIssue (0 for type, 1 for direction) and the gradient is dropped. Colors that
     * fail to parse are skipped. If none remain, ConversionIssue(8) is reported and null is
     * returned; if only some were skipped, ConversionIssue(10) is reported but the gradient is
     * kept, so three colors with one bad entry give a two-color gradient.
     */
    public static GradientSpec convertGradient(Rendering.Color.Gradient gradient) {
        if (gradient == null || gradient == Rendering.Color.Gradient.getDefaultInstance()) {
            return null;
        }
        String type = gradient.getType();
        GradientType gradientType = (GradientType) AndroidCompat.findByKey(GradientType.values(), type);
        if (gradientType == null) {
            ErrorLogger.report(new UnknownValueIssue(type, 0));
            return null;
        }
        String direction = gradient.getDirection();
        GradientDirection gradientDirection = (GradientDirection) AndroidCompat.findByKey(GradientDirection.values(), direction);
        if (gradientDirection == null) {
            ErrorLogger.report(new UnknownValueIssue(direction, 1));
            return null;
        }
        nz6 colorsList = gradient.getColorsList();
        ArrayList arrayList = new ArrayList();
        Iterator it = colorsList.iterator();
        while (it.hasNext()) {
            Integer parsedColor = AndroidCompat.parseColorOrNull((String) it.next());
            if (parsedColor != null) {
                arrayList.add(parsedColor);
            }
        }
        if (arrayList.isEmpty()) {
            ErrorLogger.report(new ConversionIssue(8));
            return null;
        }
        if (arrayList.size() != colorsList.size()) {
            ErrorLogger.report(new ConversionIssue(10));
        }
        return new GradientSpec(gradientType, gradientDirection, arrayList);
    }

    /**
     * An image needs a usable resource. Without one it returns null with no report of its own,
     * because convertResource reports only when a set resource has no usable content.
     */
    public static ImageSpec convertImage(Rendering.Image image) {
        if (image == null || image == Rendering.Image.getDefaultInstance()) {
            return null;
        }
        Rendering.Resource resource = image.getResource();
        NotificationDelegate imageResource = convertResource(resource);
        if (imageResource == null) {
            return null;
        }
        Rendering.Image.ScaleType scale = image.getScale();
        int i = 0;
        if (scale != null) {
            // Maps the scale to an int: ASPECT_FILL is 3, ASPECT_FIT is 4, NONE is 1 and TO_FILL
            // is 2.
            switch (scale) {
                case SCALE_TYPE_ASPECT_FILL:
                    i = 3;
                    break;
                case SCALE_TYPE_ASPECT_FIT:
                    i = 4;
                    break;
                case SCALE_TYPE_NONE:
                    i = 1;
                    break;
                case SCALE_TYPE_TO_FILL:
                    i = 2;
                    break;
                default:
                    ErrorLogger.report(new TaskDelegate(scale, 5));
                    break;
            }
        }
        // A null scale and any reported unknown scale both leave 0 here and fall back to 1, the
        // same value used for SCALE_TYPE_NONE.
        if (i == 0) {
            i = 1;
        }
        return new ImageSpec(i, imageResource);
    }

    /**
     * Tries base64, then a URL list, then a single URL, then a payload holding HTML or XML, and
     * the first one present decides the result. Each match is wrapped in a NotificationDelegate
     * with 26. A resource with none of these, or a payload with neither HTML nor XML, is reported
     * and gives null.
     */
    public static NotificationDelegate convertResource(Rendering.Resource resource) {
        if (resource == null || resource == Rendering.Resource.getDefaultInstance()) {
            return null;
        }
        if (resource.hasBase64()) {
            String base64 = resource.getBase64();
            return new NotificationDelegate(new AuthToken(base64), 26);
        } else if (resource.hasUrls()) {
            nz6 urlsList = resource.getUrls().getUrlsList();
            return new NotificationDelegate(new UrlResource(urlsList), 26);
        } else if (resource.hasUrl()) {
            String url = resource.getUrl();
            return new NotificationDelegate(new UrlResource(url), 26);
        } else if (!resource.hasPayload()) {
            ErrorLogger.report(new ConversionIssue(14));
            return null;
        } else {
            Rendering.Resource.Payload payload = resource.getPayload();
            if (payload.hasHtml()) {
                return new NotificationDelegate(new HtmlResource(payload.getHtml()), 26);
            } else if (payload.hasXml()) {
                return new NotificationDelegate(new XmlResource(payload.getXml()), 26);
            } else {
                ErrorLogger.report(new ConversionIssue(13));
                return null;
            }
        }
    }
}
