/*
 * Renders one of several small UI fragments, or forwards to a stream reader or an ad SDK call,
 * depending on the variant integer fixed at construction. The single invoke method takes three
 * untyped arguments and casts them per branch. Branches 0 to 19 read the Composer from the second
 * argument and an Integer flag set from the third, and ignore the first. Branch 20 onward uses all
 * three as typed inputs. Each UI branch either emits its content and returns Unit, or calls
 * skipToGroupEnd when the Composer says it can skip, and branches that open a layout node close it
 * with endGroup(true) after their children.
 */
package unnamed;

import android.content.Context;

import com.unity3d.mediation.LevelPlay;
import com.vungle.ads.VungleAdSize;
import com.yandex.mobile.ads.mediation.vungle.vuf;

import ru.valronor.R;

/**
 * Holds no state beyond the variant, so one instance always dispatches to the same branch; callers
 * choose the fragment by the number passed to the constructor.
 */
public final class ConfigSource implements CoroutineScopeOwner {

	/**
	 * Selects the switch branch in invoke: 0 to 22 pick a named case, and any other value,
	 * including negatives, falls to the default branch.
	 */
	public final int variant;

	public ConfigSource(int i) {
		this.variant = i;
	}

	/**
	 * Casts by branch, so arguments of the wrong type for the chosen variant throw
	 * ClassCastException, and a null third argument in a UI branch fails on intValue with
	 * NullPointerException.
	 */
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		int i = this.variant;
		// Read once before the switch; constructor is used only by the node-creating branches 2,
		// 10, 14 and 16, and unit is the return value of every UI branch.
		LayoutNode.Constructor constructor = LayoutNode.CONSTRUCTOR;
		ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
		Unit unit = Unit.INSTANCE;
		// Always false, so each "? true : z" below reduces to the plain comparison.
		boolean z = false;
		switch (i) {
			case 0:
				Composer composer = (Composer) obj2;
				int intValue = ((Integer) obj3).intValue();
				// The second argument is false only when the flags masked with 17 equal 16: flags
				// 16 give 16 & 17 = 16 and false, while flags 0 or 17 give true; bit 0 is passed
				// separately as the first argument.
				if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16 ? true : z)) {
					// Fixed string arguments, with null, 0, 438 and 24 forwarded unchanged; cases
					// 13 and 15 use the same numbers with other strings.
					AnalyticsTracker.TrackEvent("YOUR_AD_UNIT_ID_2", "home_after_new", "home", null, 0, composer, 438, 24);
					return unit;
				}
				// Taken when shouldExecute returns false; nothing is emitted and the group's
				// existing content is kept.
				composer.skipToGroupEnd();
				return unit;
			case 1:
				Composer composer2 = (Composer) obj2;
				int intValue2 = ((Integer) obj3).intValue();
				// Same check as the other branches, written without the always-false z.
				if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
					// Emits a 14-unit check icon followed by the bold installed label in the
					// theme's badge style; case 11 repeats this exactly.
					PaymentInfo painterResource = ImageHelper.painterResource(R.drawable.baseline_check_circle_outline_24, composer2, 0);
					Modifier2 modifierSize14 = SizeModifiers.size(modifierCompanion, 14.0f);
					// One unspecified color value is passed to both the icon and the text.
					long colorValue = ColorValue.UNSPECIFIED;
					TextComponents.Icon(painterResource, null, modifierSize14, colorValue, composer2, 3512, 0);
					// The theme is read from LocalAppTheme at call time, so the badge style
					// follows the theme the surrounding composition provides.
					TextRenderer.Text(CollectorHelper.stringResource(R.string.installed, composer2), null, colorValue, null, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer2.consume(LocalAppTheme.KEY)).typography.badgeStyle, composer2, 1573248, 0, 131002);
					return unit;
				}
				composer2.skipToGroupEnd();
				return unit;
			case 2:
				Composer composer3 = (Composer) obj2;
				int intValue3 = ((Integer) obj3).intValue();
				if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
					// Builds the modifier from the inside out: full width, surface background,
					// outlined rounded border, then symmetric padding of 14 and 12.
					Modifier2 paddedModifier = AnimationUtils2.paddingSymmetric(Objects2.border(LaunchUtils.background(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), ColorSpec.SURFACE), ((AppTheme) composer3.consume(LocalAppTheme.KEY)).colors.outline, ShapeSpecs.ROUNDED), 14.0f, 12.0f);
					Alignment.Horizontal horizontal = ComposeHelper.horizontalCenter;
					// Remembered measure policy built from a config of 10 with horizontal
					// centering; the set calls below install it on the node.
					PolicyState measurePolicyRememberState = StateHelper.rememberState(new RippleConfig(10.0f, true, new CornerSpec(7)), horizontal, composer3, 54);
					// The key hash, local scope and materialized modifier are captured before the
					// node starts, then written into it by the set calls.
					int idHashCode = Long.hashCode(composer3.compoundKeyHash);
					ViewState currentLocalScope = composer3.currentLocalScope();
					Modifier2 modifierMaterialize = ChannelFactory.materialize(composer3, paddedModifier);
					ComposeNodes.Applier.getClass();
					// Reuses the existing node when recomposing and creates one from constructor
					// only while inserting; both paths then run the same set calls.
					composer3.startReusableNode();
					if (composer3.inserting) {
						composer3.createNode(constructor);
					} else {
						composer3.useNode();
					}
					// Sets the policy, the locals and the key hash, then calls endNode, then sets
					// the modifier; every node-emitting branch keeps this order.
					AnimationUtils2.set(composer3, measurePolicyRememberState, UpdaterTags.SetMeasurePolicy);
					AnimationUtils2.set(composer3, currentLocalScope, UpdaterTags.SetCompositionLocals);
					AnimationUtils2.set(composer3, idHashCode, UpdaterTags.SetCompositeKeyHash);
					AnimationUtils2.endNode(composer3);
					AnimationUtils2.set(composer3, modifierMaterialize, UpdaterTags.SetModifier);
					// Children of the node: an 18-unit user icon tinted textPrimary and the
					// log-in-to-vote text in medium body style.
					PaymentInfo painterResource2 = ImageHelper.painterResource(R.drawable.ic_user_line, composer3, 0);
					long j = ((AppTheme) composer3.consume(LocalAppTheme.KEY)).colors.textPrimary;
					AppColors appColors = ColorDefaults.DEFAULT;
					TextComponents.Icon(painterResource2, null, SizeModifiers.size(modifierCompanion, 18.0f), j, composer3, 440, 0);
					TextRenderer.Text(CollectorHelper.stringResource(R.string.logInToVote, composer3), null, ((AppTheme) composer3.consume(LocalAppTheme.KEY)).colors.textPrimary, null, 0L, null, FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer3.consume(LocalAppTheme.KEY)).typography.bodyStyle, composer3, 1572864, 0, 131002);
					// Closes the node opened above, and must run after all of its children are
					// emitted.
					composer3.endGroup(true);
					return unit;
				}
				composer3.skipToGroupEnd();
				return unit;
			case 3:
				Composer composer4 = (Composer) obj2;
				int intValue4 = ((Integer) obj3).intValue();
				if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16 ? true : z)) {
					// The color is resolved through ColorDefaults from the theme colors rather
					// than taken from a fixed theme field.
					TextRenderer.Text(CollectorHelper.stringResource(R.string.forgotPassword, composer4), null, ColorDefaults.colorFor(((AppTheme) composer4.consume(LocalAppTheme.KEY)).colors, composer4), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer4.consume(LocalAppTheme.KEY)).typography.bodyStyle, composer4, 0, 0, 131066);
					return unit;
				}
				composer4.skipToGroupEnd();
				return unit;
			case 4:
				Composer composer5 = (Composer) obj2;
				int intValue5 = ((Integer) obj3).intValue();
				if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16 ? true : z)) {
					// Bold registration text in the accent color and link style.
					TextRenderer.Text(CollectorHelper.stringResource(R.string.registration, composer5), null, ((AppTheme) composer5.consume(LocalAppTheme.KEY)).colors.accent, null, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer5.consume(LocalAppTheme.KEY)).typography.linkStyle, composer5, 1572864, 0, 131002);
					return unit;
				}
				composer5.skipToGroupEnd();
				return unit;
			case 5:
				Composer composer6 = (Composer) obj2;
				int intValue6 = ((Integer) obj3).intValue();
				if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16 ? true : z)) {
					// The only text here with a modifier: symmetric padding of 16 and 4 around the
					// semibold manager title.
					TextRenderer.Text(CollectorHelper.stringResource(R.string.manager_title, composer6), AnimationUtils2.paddingSymmetric(modifierCompanion, 16.0f, 4.0f), ((AppTheme) composer6.consume(LocalAppTheme.KEY)).colors.textPrimary, null, 0L, null, FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer6.consume(LocalAppTheme.KEY)).typography.titleStyle, composer6, 1572912, 0, 131000);
					return unit;
				}
				composer6.skipToGroupEnd();
				return unit;
			case 6:
				Composer composer7 = (Composer) obj2;
				int intValue7 = ((Integer) obj3).intValue();
				if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16 ? true : z)) {
					// Same call shape as case 12; the values 2, 25014 and 8 differ from the 0, 438
					// and 24 of cases 0, 13 and 15 and are forwarded as is.
					AnalyticsTracker.TrackEvent("YOUR_AD_UNIT_ID_1", "manager_top", "manager", null, 2, composer7, 25014, 8);
					return unit;
				}
				composer7.skipToGroupEnd();
				return unit;
			case 7:
				Composer composer8 = (Composer) obj2;
				int intValue8 = ((Integer) obj3).intValue();
				if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16 ? true : z)) {
					// Every optional parameter is left at its default and no style is given; cases
					// 8, 9, 17 and 18 make the same call with other strings.
					TextRenderer.Text(CollectorHelper.stringResource(R.string.permissions_not_granted_launch, composer8), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
					return unit;
				}
				composer8.skipToGroupEnd();
				return unit;
			case 8:
				Composer composer9 = (Composer) obj2;
				int intValue9 = ((Integer) obj3).intValue();
				if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16 ? true : z)) {
					TextRenderer.Text(CollectorHelper.stringResource(R.string.contact_support, composer9), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
					return unit;
				}
				composer9.skipToGroupEnd();
				return unit;
			case 9:
				Composer composer10 = (Composer) obj2;
				int intValue10 = ((Integer) obj3).intValue();
				if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16 ? true : z)) {
					TextRenderer.Text(CollectorHelper.stringResource(R.string.manager_screen_apk_not_found_button, composer10), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
					return unit;
				}
				composer10.skipToGroupEnd();
				return unit;
			case 10:
				Composer composer11 = (Composer) obj2;
				int intValue11 = ((Integer) obj3).intValue();
				if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
					// Column policy with a config of 12 and top alignment; the spacer, text and
					// tip rows below are emitted inside this node.
					ColumnPolicy columnPolicy = MeasureHelper.rememberColumnPolicy(new RippleConfig(12.0f, true, new CornerSpec(7)), ComposeHelper.verticalTop, composer11, 6);
					int idHashCode2 = Long.hashCode(composer11.compoundKeyHash);
					ViewState currentLocalScope2 = composer11.currentLocalScope();
					// The node takes the bare companion modifier, unlike case 2, which
					// materializes a bordered and padded one.
					Modifier2 modifierMaterialize2 = ChannelFactory.materialize(composer11, modifierCompanion);
					ComposeNodes.Applier.getClass();
					composer11.startReusableNode();
					if (composer11.inserting) {
						composer11.createNode(constructor);
					} else {
						composer11.useNode();
					}
					AnimationUtils2.set(composer11, columnPolicy, UpdaterTags.SetMeasurePolicy);
					AnimationUtils2.set(composer11, currentLocalScope2, UpdaterTags.SetCompositionLocals);
					AnimationUtils2.set(composer11, idHashCode2, UpdaterTags.SetCompositeKeyHash);
					AnimationUtils2.endNode(composer11);
					AnimationUtils2.set(composer11, modifierMaterialize2, UpdaterTags.SetModifier);
					// A full-width spacer comes first, then the main description at 16 sp in
					// textPrimary, then four tip rows in resource order tip0 to tip3.
					Spacers.spacer(composer11, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f));
					String mainDescription = CollectorHelper.stringResource(R.string.mods_priority_warning_description_main, composer11);
					long fontSize = LaunchUtils.sp(16);
					TextRenderer.Text(mainDescription, null, ((AppTheme) composer11.consume(LocalAppTheme.KEY)).colors.textPrimary, null, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 24576, 0, 262122);
					TipRows.tipRow(0, composer11, null, CollectorHelper.stringResource(R.string.mods_priority_warning_description_tip0, composer11));
					TipRows.tipRow(0, composer11, null, CollectorHelper.stringResource(R.string.mods_priority_warning_description_tip1, composer11));
					TipRows.tipRow(0, composer11, null, CollectorHelper.stringResource(R.string.mods_priority_warning_description_tip2, composer11));
					TipRows.tipRow(0, composer11, null, CollectorHelper.stringResource(R.string.mods_priority_warning_description_tip3, composer11));
					composer11.endGroup(true);
					return unit;
				}
				composer11.skipToGroupEnd();
				return unit;
			case 11:
				Composer composer12 = (Composer) obj2;
				int intValue12 = ((Integer) obj3).intValue();
				if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
					PaymentInfo painterResource3 = ImageHelper.painterResource(R.drawable.baseline_check_circle_outline_24, composer12, 0);
					Modifier2 modifierSize142 = SizeModifiers.size(modifierCompanion, 14.0f);
					long colorValue2 = ColorValue.UNSPECIFIED;
					TextComponents.Icon(painterResource3, null, modifierSize142, colorValue2, composer12, 3512, 0);
					TextRenderer.Text(CollectorHelper.stringResource(R.string.installed, composer12), null, colorValue2, null, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer12.consume(LocalAppTheme.KEY)).typography.badgeStyle, composer12, 1573248, 0, 131002);
					return unit;
				}
				composer12.skipToGroupEnd();
				return unit;
			case 12:
				Composer composer13 = (Composer) obj2;
				int intValue13 = ((Integer) obj3).intValue();
				if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16 ? true : z)) {
					AnalyticsTracker.TrackEvent("YOUR_AD_UNIT_ID_6", "mod_page_after_gallery", "mod_page", null, 2, composer13, 25014, 8);
					return unit;
				}
				composer13.skipToGroupEnd();
				return unit;
			case 13:
				Composer composer14 = (Composer) obj2;
				int intValue14 = ((Integer) obj3).intValue();
				if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16 ? true : z)) {
					AnalyticsTracker.TrackEvent("YOUR_AD_UNIT_ID_5", "mods_scroll_top", "mods_scroll", null, 0, composer14, 438, 24);
					return unit;
				}
				composer14.skipToGroupEnd();
				return unit;
			case 14:
				Composer composer15 = (Composer) obj2;
				int intValue15 = ((Integer) obj3).intValue();
				if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
					// Full width, padded with 0 and 8 and a final 1; case 16 builds the identical
					// box with centered content holding a default circular indicator.
					Modifier2 paddedModifier2 = AnimationUtils2.offsetPadding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 8.0f, 1);
					BoxMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(ComposeHelper.center, false);
					int idHashCode3 = Long.hashCode(composer15.compoundKeyHash);
					ViewState currentLocalScope3 = composer15.currentLocalScope();
					Modifier2 modifierMaterialize3 = ChannelFactory.materialize(composer15, paddedModifier2);
					ComposeNodes.Applier.getClass();
					composer15.startReusableNode();
					if (composer15.inserting) {
						composer15.createNode(constructor);
					} else {
						composer15.useNode();
					}
					AnimationUtils2.set(composer15, boxPolicy, UpdaterTags.SetMeasurePolicy);
					AnimationUtils2.set(composer15, currentLocalScope3, UpdaterTags.SetCompositionLocals);
					AnimationUtils2.set(composer15, idHashCode3, UpdaterTags.SetCompositeKeyHash);
					AnimationUtils2.endNode(composer15);
					AnimationUtils2.set(composer15, modifierMaterialize3, UpdaterTags.SetModifier);
					// Every argument before the composer is zero or null, and the trailing 63 is
					// forwarded unchanged.
					LoadingIndicator.Circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer15, 0, 63);
					composer15.endGroup(true);
					return unit;
				}
				composer15.skipToGroupEnd();
				return unit;
			case 15:
				Composer composer16 = (Composer) obj2;
				int intValue16 = ((Integer) obj3).intValue();
				if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16 ? true : z)) {
					AnalyticsTracker.TrackEvent("YOUR_AD_UNIT_ID_4", "search_top", "search", null, 0, composer16, 438, 24);
					return unit;
				}
				composer16.skipToGroupEnd();
				return unit;
			case 16:
				Composer composer17 = (Composer) obj2;
				int intValue17 = ((Integer) obj3).intValue();
				if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
					Modifier2 paddedModifier3 = AnimationUtils2.offsetPadding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 8.0f, 1);
					BoxMeasurePolicy boxPolicy2 = BoxLayout.boxMeasurePolicy(ComposeHelper.center, false);
					int idHashCode4 = Long.hashCode(composer17.compoundKeyHash);
					ViewState currentLocalScope4 = composer17.currentLocalScope();
					Modifier2 modifierMaterialize4 = ChannelFactory.materialize(composer17, paddedModifier3);
					ComposeNodes.Applier.getClass();
					composer17.startReusableNode();
					if (composer17.inserting) {
						composer17.createNode(constructor);
					} else {
						composer17.useNode();
					}
					AnimationUtils2.set(composer17, boxPolicy2, UpdaterTags.SetMeasurePolicy);
					AnimationUtils2.set(composer17, currentLocalScope4, UpdaterTags.SetCompositionLocals);
					AnimationUtils2.set(composer17, idHashCode4, UpdaterTags.SetCompositeKeyHash);
					AnimationUtils2.endNode(composer17);
					AnimationUtils2.set(composer17, modifierMaterialize4, UpdaterTags.SetModifier);
					LoadingIndicator.Circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer17, 0, 63);
					composer17.endGroup(true);
					return unit;
				}
				composer17.skipToGroupEnd();
				return unit;
			case 17:
				Composer composer18 = (Composer) obj2;
				int intValue18 = ((Integer) obj3).intValue();
				if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16 ? true : z)) {
					TextRenderer.Text(CollectorHelper.stringResource(R.string.permissions_not_granted_launch, composer18), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
					return unit;
				}
				composer18.skipToGroupEnd();
				return unit;
			case 18:
				Composer composer19 = (Composer) obj2;
				int intValue19 = ((Integer) obj3).intValue();
				if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16 ? true : z)) {
					TextRenderer.Text(CollectorHelper.stringResource(R.string.contact_support, composer19), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
					return unit;
				}
				composer19.skipToGroupEnd();
				return unit;
			case 19:
				Composer composer20 = (Composer) obj2;
				int intValue20 = ((Integer) obj3).intValue();
				if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16 ? true : z)) {
					// Semibold update label in the theme's button style, with the default color.
					TextRenderer.Text(CollectorHelper.stringResource(R.string.update, composer20), null, 0L, null, 0L, null, FontWeight.SemiBold, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer20.consume(LocalAppTheme.KEY)).typography.buttonStyle, composer20, 1572864, 0, 131006);
					return unit;
				}
				composer20.skipToGroupEnd();
				return unit;
			case 20:
				// A non-UI branch: all three arguments are typed inputs, and the result is
				// whatever readTo returns rather than Unit.
				ReaderScope readTo = (ReaderScope) obj;
				TimeSource source = (TimeSource) obj2;
				ResourceRequest request = (ResourceRequest) obj3;
				// Opens the stream for the request's uri first; if this throws, the exception
				// leaves invoke before any callback exists.
				ByteSource stream = source.openStream(request.uri);
				// Wraps the opened stream with the fixed value 7 and hands it to readTo along with
				// two zeros and the shared dispatcher.
				SourceCallback callback = new SourceCallback(stream, 7);
				return readTo.readTo(0, 0, DispatcherHolder.dispatcher, callback);
			case 21:
				// Passes the ad format, an Integer and a String to the SDK call and returns its
				// result unchanged.
				return com.ironsource.mediationsdk.s.b((LevelPlay.AdFormat) obj, (Integer) obj2, (String) obj3);
			case 22:
				// Forwards the three SDK-typed arguments and returns the result as is.
				return com.chartboost.sdk.impl.s1.a((com.chartboost.sdk.impl.g1) obj, (com.chartboost.sdk.impl.hk.b) obj2,
						(com.chartboost.sdk.impl.oi) obj3);
			default:
				// Reached for every variant outside 0 to 22; the arguments must then be a Context,
				// a String and a VungleAdSize.
				return vuf.a((Context) obj, (String) obj2, (VungleAdSize) obj3);
		}
	}
}
