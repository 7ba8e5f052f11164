/*
 * Bundles many unrelated callback roles into one class, and most methods cast the shared target
 * field to the type they expect, so an instance only works for the roles that match the object it
 * was built with. The kind field picks the branch in the rendering methods: kind 14 builds
 * property delegates and delegate providers, while any other kind appends declaration text to a
 * StringBuilder through a TypeRenderer. renderClass, renderConstructor and renderFunction read
 * boolean options from the renderer's RenderOptions and call back into the renderer for each
 * fragment. Menu, liveview, command and slider callbacks forward events to the target's handler,
 * latch or settings view, and most RequestBuilder methods only null-check and return this.
 */
package unnamed;

import java.util.function.Consumer;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity.AfterSignInActivity;

// The rest of ActivityHolder2: the roles on classes that are not in the build (menus and toolbar,
// sliders, device connect results, commands, downloads, a MIME query, kotlin-reflect rendering and
// request building, the transfer job sender, the SessionApi holder). The subscription, error
// report and job selection roles stand in ActivityHolder2.java.
class ActivityHolder2 implements ResultListener, MenuCallback, ItemCallback, SliderCallback, Callback5, ViewStateCallback, ClickAction, Consumer, DeviceCallback, Callback4, RequestBuilder, ViewCallback, DataListener, Callback3 {
    /**
     * Selects the branch in the methods that switch on it: 14 gives the delegate-building path and
     * any other value the text-rendering path; the constructor shown sets 16.
     */
    public final int kind;
    /**
     * Context object that each role casts to its own type, such as a TypeRenderer, MenuHandler or
     * CommandWaiter; a role whose cast does not match the stored object throws ClassCastException.
     */
    public Object target;

    /**
     * Saves the chosen color first, then pushes the same value to the tracking focus preview and
     * the color selector so both show what was stored.
     */
    @Override
    public void applyFocusColor(LineColor lineColor) {
        PreferenceStore.set(PreferenceKey.MONITOR_ADVANCED_FOCUS_ASSIGN_FOCUS_COLOR, lineColor);
        FocusSettingsView settingsView = ((ViewCallbackAdapter) target).settingsView;
        settingsView.binding.trackingFocusView.setTrackingFocusColor(lineColor);
        settingsView.colorSelector.setSelectedColor(lineColor);
    }

    /**
     * Takes no input and returns this builder unchanged, like the other no-argument RequestBuilder
     * resets below.
     */
    @Override
    public RequestBuilder clearOverrides() {
        return this;
    }

    /**
     * Ends the builder chain by returning the target itself, so target must hold a Node2 whenever
     * this holder is used as a RequestBuilder.
     */
    @Override
    public ViewState2 build() {
        return (Node2) target;
    }

    @Override
    public RequestBuilder clearListeners() {
        return this;
    }

    /**
     * Steps the aspect marker transparency up by one from the rounded slider value, and only while
     * that value is below 100; for example 42.0 becomes 43, while 100.0 changes nothing. A null
     * color picker makes the step a no-op.
     */
    @Override
    public void onStepUp(double d) {
        if (d < 100.0d) {
            int x = CommonUtils.roundToInt(d) + 1;
            Owner monitorAssistSettings = ((MonitorSettingsView) target).colorPicker;
            if (monitorAssistSettings != null) {
                monitorAssistSettings.setAspectMarkerTransparency(x);
            }
        }
    }

    /**
     * Only rejects a null annotation set through getClass; the value is not stored.
     */
    @Override
    public RequestBuilder setOptions(AnnotationSet annotations) {
        annotations.getClass();
        return this;
    }

    @Override
    public RequestBuilder clear() {
        return this;
    }

    /**
     * Holds the target's lock while reading pending, so the check and the send happen together
     * with respect to other code taking the same lock; the fixed message code goes to the holder's
     * handler only when pending is true.
     */
    public void notifyPendingMessage() {
        synchronized (((PendingMessageHolder) target).lock) {
            PendingMessageHolder pendingMessageHolder = (PendingMessageHolder) target;
            if (pendingMessageHolder.pending) {
                pendingMessageHolder.handler.obtainMessage(2131298364).sendToTarget();
            }
        }
    }

    /**
     * Maps a format's sample MIME type to a value built by FormatSupport.create: a null or blank
     * type gives create(0, 0, 0, 0), a listed image type supported at the current API level gives
     * 4 in the first slot, and anything else gives 1.
     */
    public int mimeTypeSupportFlags(MediaFormat2 mediaFormat2) {
        String str = mediaFormat2.sampleMimeType;
        if (str == null || !StringUtil.hasText(str)) {
            return FormatSupport.create(0, 0, 0, 0);
        }
        String str2 = mediaFormat2.sampleMimeType;
        int i = PlatformInfo.apiLevel;
        str2.getClass();
        // 65535 marks an unknown type, which matches no case below and falls to the final
        // create(1, 0, 0, 0); for example image/gif ends there.
        char c = 65535;
        switch (str2) {
            case "image/avif":
                c = 0;
                break;
            case "image/bmp":
                c = 1;
                break;
            case "image/heic":
                c = 2;
                break;
            case "image/heif":
                c = 3;
                break;
            case "image/jpeg":
                c = 4;
                break;
            case "image/png":
                c = 5;
                break;
            case "image/webp":
                c = 6;
                break;
        }
        switch (c) {
            // AVIF needs API level 34 or higher; on an older level the break drops to the fallback
            // value 1.
            case 0:
                if (i >= 34) {
                    return FormatSupport.create(4, 0, 0, 0);
                }
                break;
            case 1:
            case 4:
            case 5:
            case 6:
                return FormatSupport.create(4, 0, 0, 0);
            // HEIC and HEIF need API 26 or higher; for example image/heic on API 25 breaks out and
            // returns create(1, 0, 0, 0).
            case 2:
            case 3:
                if (i >= 26) {
                    return FormatSupport.create(4, 0, 0, 0);
                }
                break;
        }
        return FormatSupport.create(1, 0, 0, 0);
    }

    /**
     * Reacts only when the root menu is offered while the holder is shown, reporting the menu as
     * opened to the window callback unless there is none or it is suppressed; every path returns
     * true.
     */
    @Override
    public boolean offerItem(MenuModel menuModel) {
        BackCallback2 backCallback2 = (BackCallback2) target;
        if (menuModel == menuModel.getRoot() && backCallback2.shown) {
            Window.Callback callback = backCallback2.window.getCallback();
            if (callback != null && !backCallback2.suppressed) {
                callback.onMenuOpened(108, menuModel);
                return true;
            }
            return true;
        }
        return true;
    }

    /**
     * Kind 14 leaves result null and returns it; any other kind appends the class header to the
     * StringBuilder passed as obj and returns VoidResult.INSTANCE, or null when the declaration
     * kind has no keyword.
     */
    public Object renderClass(ClassResult classResult, Object obj) {
        VoidResult result = null;
        switch (kind) {
            case 14:
                break;
            default: {
                StringBuilder sb = (StringBuilder) obj;
                TypeRenderer typeRenderer = (TypeRenderer) target;
                RenderOptions renderOptions = typeRenderer.options;
                // Enum entries skip visibility here and the type parameters, constructor,
                // supertypes and where clause further down.
                boolean z = classResult.getKind() == DeclarationKind.ENUM_ENTRY;
                // When the renderer skips modifiers this whole block is left out, the class
                // keyword included, so output starts at the name.
                if (!typeRenderer.skipsModifiers()) {
                    List list = classResult.getContextList();
                    list.getClass();
                    typeRenderer.appendContextList(sb, list);
                    typeRenderer.appendAnnotations(sb, classResult, null);
                    if (!z) {
                        CacheType f = classResult.getVisibility();
                        f.getClass();
                        typeRenderer.appendVisibility(f, sb);
                    }
                    // Modality is written except for an abstract interface and a final singleton
                    // kind; appendModality also receives TypeRenderer.defaultModalityOf for the
                    // class.
                    if ((classResult.getKind() != DeclarationKind.INTERFACE || classResult.getModality() != InheritanceMode.ABSTRACT)
                            && (!classResult.getKind().isSingleton() || classResult.getModality() != InheritanceMode.FINAL)) {
                        InheritanceMode modality = classResult.getModality();
                        modality.getClass();
                        typeRenderer.appendModality(modality, sb, TypeRenderer.defaultModalityOf(classResult));
                    }
                    typeRenderer.appendExtraModifiers(classResult, sb);
                    // Each word is written only when the renderer's modifier set enables that flag
                    // and the class has that property; appendModifier gets false otherwise.
                    typeRenderer.appendModifier(sb, typeRenderer.getModifierSet().contains(RenderFlag.INNER) && classResult.isInner(), "inner");
                    typeRenderer.appendModifier(sb, typeRenderer.getModifierSet().contains(RenderFlag.DATA) && classResult.isData(), "data");
                    typeRenderer.appendModifier(sb, typeRenderer.getModifierSet().contains(RenderFlag.INLINE) && classResult.isInline(), "inline");
                    typeRenderer.appendModifier(sb, typeRenderer.getModifierSet().contains(RenderFlag.VALUE) && classResult.isValue(), "value");
                    typeRenderer.appendModifier(sb, typeRenderer.getModifierSet().contains(RenderFlag.FUN) && classResult.isFun(), "fun");
                    String keyword;
                    // A companion overrides the kind keyword; for other classes any ordinal beyond
                    // 5 calls ErrorHandler.fail and returns null before anything more is appended.
                    if (classResult.isCompanion()) {
                        keyword = "companion object";
                    } else {
                        // Keyword for each kind, by its ordinal
                        switch (classResult.getKind().ordinal()) {
                            case 0:
                                keyword = "class";
                                break;
                            case 1:
                                keyword = "interface";
                                break;
                            case 2:
                                keyword = "enum class";
                                break;
                            case 3:
                                keyword = "enum entry";
                                break;
                            case 4:
                                keyword = "annotation class";
                                break;
                            case 5:
                                keyword = "object";
                                break;
                            default:
                                ErrorHandler.fail();
                                return null;
                        }
                    }
                    sb.append(typeRenderer.keyword(keyword));
                }
                // Ordinary classes get a separating space, only when modifiers were written, and
                // then their name.
                if (!XmlNode.isCompanionObject(classResult)) {
                    if (!typeRenderer.skipsModifiers()) {
                        TypeRenderer.appendSpaceIfNeeded(sb);
                    }
                    typeRenderer.appendName(classResult, sb, true);
                } else {
                    // For companions, the renderCompanionName option adds a description: the
                    // keyword again when modifiers were skipped, then of plus the containing class
                    // name when a container exists.
                    RenderOption companionOption = renderOptions.renderCompanionName;
                    RuleFlag property = RenderOptions.FLAGS[31];
                    companionOption.getClass();
                    property.getClass();
                    if (((Boolean) companionOption.value).booleanValue()) {
                        if (typeRenderer.skipsModifiers()) {
                            sb.append("companion object");
                        }
                        TypeRenderer.appendSpaceIfNeeded(sb);
                        FileInfo2 container = classResult.getContainer();
                        if (container != null) {
                            sb.append("of ");
                            CacheKey name2 = container.getName();
                            name2.getClass();
                            sb.append(typeRenderer.nameText(name2, false));
                        }
                    }
                    // The companion's own name is added only in verbose mode or when it differs
                    // from the default companion name, so a default-named companion in normal mode
                    // shows no name.
                    if (typeRenderer.isVerbose() || !ObjectChecks.equal(classResult.getName(), AppContext.DEFAULT_COMPANION_NAME)) {
                        if (!typeRenderer.skipsModifiers()) {
                            TypeRenderer.appendSpaceIfNeeded(sb);
                        }
                        CacheKey name3 = classResult.getName();
                        name3.getClass();
                        sb.append(typeRenderer.nameText(name3, true));
                    }
                }
                if (!z) {
                    List list2 = classResult.getDeclaredTypeParameters();
                    list2.getClass();
                    typeRenderer.appendTypeParameters(sb, list2, false);
                    typeRenderer.appendClassExtras(classResult, sb);
                    // Singleton kinds never show a primary constructor; other kinds show it only
                    // when the option is on and one exists, as annotations, visibility, the
                    // constructor keyword and its value parameters.
                    if (!classResult.getKind().isSingleton()) {
                        RenderOption constructorOption = renderOptions.renderPrimaryConstructor;
                        RuleFlag property2 = RenderOptions.FLAGS[7];
                        constructorOption.getClass();
                        property2.getClass();
                        if (((Boolean) constructorOption.value).booleanValue()) {
                            ConstructorModel primaryConstructor = classResult.getPrimaryConstructor();
                            if (primaryConstructor != null) {
                                sb.append(" ");
                                typeRenderer.appendAnnotations(sb, primaryConstructor, null);
                                CacheType f2 = primaryConstructor.getVisibility();
                                f2.getClass();
                                typeRenderer.appendVisibility(f2, sb);
                                sb.append(typeRenderer.keyword("constructor"));
                                List list3 = primaryConstructor.getValueParameters();
                                list3.getClass();
                                typeRenderer.appendValueParameters(sb, list3, primaryConstructor.hasSynthesizedNames());
                            }
                        }
                    }
                    RenderOption supertypesOption = renderOptions.hideSupertypes;
                    RuleFlag property3 = RenderOptions.FLAGS[22];
                    supertypesOption.getClass();
                    property3.getClass();
                    // Supertypes are written unless the option hides them or
                    // Collections2.isSkippedType holds for the default type; a list holding only
                    // one default supertype also prints no colon.
                    if (!((Boolean) supertypesOption.value).booleanValue() && !Collections2.isSkippedType(classResult.getDefaultType())) {
                        Collection d = classResult.getTypeConstructor().getSupertypes();
                        d.getClass();
                        if (!d.isEmpty() && (d.size() != 1 || !Collections2.isDefaultSupertype((AbstractKotlinType) d.iterator().next()))) {
                            TypeRenderer.appendSpaceIfNeeded(sb);
                            sb.append(": ");
                            TypeProjectionFunction typeProjectionFunction = new TypeProjectionFunction(1);
                            typeProjectionFunction.renderer = typeRenderer;
                            // Each supertype is rendered through a TypeProjectionFunction bound to
                            // this renderer and joined with commas.
                            CollectionUtil.appendJoined(d, sb, ", ", null, null, typeProjectionFunction, 60);
                        }
                    }
                    // Reuses the type parameter list read above, so the where clause follows the
                    // supertypes.
                    typeRenderer.appendWhereClause(sb, list2);
                }
                result = VoidResult.INSTANCE;
                break;
            }
        }
        return result;
    }

    /**
     * Kind 14 hands the constructor to renderFunctionOrProperty, which returns a new
     * DelegateProvider; other kinds append the constructor text to obj and return
     * VoidResult.INSTANCE.
     */
    public Object renderConstructor(ConstructorModel constructorModel, Object obj) {
        switch (kind) {
            case 14:
                return renderFunctionOrProperty(constructorModel, obj);
            default: {
                boolean z = constructorModel.isPrimary;
                StringBuilder sb = (StringBuilder) obj;
                TypeRenderer typeRenderer = (TypeRenderer) target;
                typeRenderer.getClass();
                typeRenderer.appendAnnotations(sb, constructorModel, null);
                RenderOptions renderOptions = typeRenderer.options;
                boolean z2 = false;
                RenderOption sealedOption = renderOptions.renderSealedVisibility;
                RuleFlag property = RenderOptions.FLAGS[13];
                sealedOption.getClass();
                property.getClass();
                // A sealed class's constructor shows its visibility only when the
                // sealed-visibility option is on; z2 records whether appendVisibility returned
                // true.
                if (((Boolean) sealedOption.value).booleanValue() || constructorModel.getConstructedClass().getModality() != InheritanceMode.SEALED) {
                    CacheType f = constructorModel.getVisibility();
                    f.getClass();
                    if (typeRenderer.appendVisibility(f, sb)) {
                        z2 = true;
                    }
                }
                typeRenderer.appendMemberModifiers(constructorModel, sb);
                RenderOption keywordOption = renderOptions.alwaysRenderConstructorKeyword;
                RuleFlag property2 = RenderOptions.FLAGS[40];
                keywordOption.getClass();
                property2.getClass();
                // The constructor keyword is needed when the option forces it, for a secondary
                // constructor, or after appendVisibility returned true; for example a primary
                // constructor with that call returning false and the option off gets no keyword.
                boolean z3 = ((Boolean) keywordOption.value).booleanValue() || !z || z2;
                if (z3) {
                    sb.append(typeRenderer.keyword("constructor"));
                }
                ClassResult k = constructorModel.getContainingClass();
                k.getClass();
                RenderOption signatureOption = renderOptions.renderConstructorSignature;
                RuleFlag property3 = RenderOptions.FLAGS[25];
                signatureOption.getClass();
                property3.getClass();
                // With the signature option on, the class name and the constructor's type
                // parameters follow, with a space only if the keyword was written.
                if (((Boolean) signatureOption.value).booleanValue()) {
                    if (z3) {
                        sb.append(" ");
                    }
                    typeRenderer.appendName(k, sb, true);
                    typeRenderer.appendTypeParameters(sb, constructorModel.getTypeParameters(), false);
                }
                List list = constructorModel.getValueParameters();
                list.getClass();
                typeRenderer.appendValueParameters(sb, list, constructorModel.hasSynthesizedNames());
                RenderOption delegationOption = renderOptions.renderThisDelegation;
                RuleFlag property4 = RenderOptions.FLAGS[15];
                delegationOption.getClass();
                property4.getClass();
                // A secondary constructor shows a this-delegation built from the primary
                // constructor's parameters that have no default and no vararg type; for example
                // primary parameters (a, b = 1) keep only a inside this(...). If none qualify,
                // nothing is appended.
                if (((Boolean) delegationOption.value).booleanValue() && !z) {
                    ConstructorRef primaryConstructor = k.getPrimaryConstructor();
                    if (primaryConstructor != null) {
                        Iterable valueParameters = primaryConstructor.getValueParameters();
                        valueParameters.getClass();
                        ArrayList arrayList = new ArrayList();
                        Iterator it = valueParameters.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            ValueParameter parameter = (ValueParameter) next;
                            if (!parameter.hasDefault() && parameter.varargType == null) {
                                arrayList.add(next);
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            sb.append(" : ");
                            sb.append(typeRenderer.keyword("this"));
                            sb.append(CollectionUtil.joinToText(arrayList, ", ", "(", ")", ConversionKind.NAME_RENDERER, 24));
                        }
                    }
                }
                // The where clause reuses the signature option, so it appears exactly when the
                // name and type parameters were written.
                RenderOption whereOption = renderOptions.renderConstructorSignature;
                RuleFlag property5 = RenderOptions.FLAGS[25];
                whereOption.getClass();
                property5.getClass();
                if (((Boolean) whereOption.value).booleanValue()) {
                    typeRenderer.appendWhereClause(sb, constructorModel.getTypeParameters());
                }
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * Kind 14 ignores the text and wraps the target container and the declaration in a new
     * DelegateProvider; other kinds render it as a function through renderFunction.
     */
    public Object renderFunctionOrProperty(ViewState2 viewState2, Object obj) {
        switch (kind) {
            case 14: {
                VoidResult unit = (VoidResult) obj;
                return new DelegateProvider((DeclarationContainer) target, viewState2);
            }
            default: {
                renderFunction(viewState2, (StringBuilder) obj);
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * Builds a function signature from the renderer's options: modifiers, the fun keyword, type
     * parameters and receiver only when modifiers are not skipped, then always the name, value
     * parameters, return type and where clause.
     */
    public void renderFunction(ViewState2 viewState2, StringBuilder sb) {
        TypeRenderer typeRenderer = (TypeRenderer) target;
        RenderOptions renderOptions = typeRenderer.options;
        RenderOptions renderOptions2 = typeRenderer.options;
        // This block also holds the fun keyword and the receiver, so with modifiers skipped the
        // output starts directly at the name.
        if (!typeRenderer.skipsModifiers()) {
            RenderOption headerOption = renderOptions2.hideFunctionModifiers;
            RuleFlag property = RenderOptions.FLAGS[5];
            headerOption.getClass();
            property.getClass();
            if (!((Boolean) headerOption.value).booleanValue()) {
                List list = viewState2.getContextList();
                list.getClass();
                typeRenderer.appendContextList(sb, list);
                typeRenderer.appendAnnotations(sb, viewState2, null);
                CacheType f = viewState2.getVisibility();
                f.getClass();
                typeRenderer.appendVisibility(f, sb);
                typeRenderer.appendModalityOf(viewState2, sb);
                RenderOption modifiersOption = renderOptions2.renderOperatorModifiers;
                RuleFlag property2 = RenderOptions.FLAGS[44];
                modifiersOption.getClass();
                property2.getClass();
                // Extra modifiers and the tailrec, suspend, inline, infix and operator words
                // appear only with renderOperatorModifiers on; with it off, suspend alone is still
                // written.
                if (((Boolean) modifiersOption.value).booleanValue()) {
                    typeRenderer.appendExtraModifiers(viewState2, sb);
                }
                typeRenderer.appendOverride(viewState2, sb);
                RenderOption modifiersOption2 = renderOptions2.renderOperatorModifiers;
                RuleFlag property3 = RenderOptions.FLAGS[44];
                modifiersOption2.getClass();
                property3.getClass();
                if (((Boolean) modifiersOption2.value).booleanValue()) {
                    // z2 starts true for an operator and takes the renderOverriddenOperators value
                    // once any overridden declaration is an operator; for example an override of
                    // an operator with that option off loses its operator word.
                    boolean g0 = viewState2.isOperator();
                    boolean z = false;
                    boolean z2 = false;
                    // An overridden operator only keeps the modifier when the option asks for it
                    if (g0) {
                        Collection n = viewState2.getOverridden();
                        n.getClass();
                        z2 = true;
                        Iterator it = n.iterator();
                        while (it.hasNext()) {
                            if (((ViewState2) it.next()).isOperator()) {
                                RenderOption overriddenOption = renderOptions2.renderOverriddenOperators;
                                RuleFlag property4 = RenderOptions.FLAGS[39];
                                overriddenOption.getClass();
                                property4.getClass();
                                z2 = ((Boolean) overriddenOption.value).booleanValue();
                                break;
                            }
                        }
                    }
                    // Infix follows the same rule and option: true unless some overridden
                    // declaration is infix, in which case the option decides.
                    if (viewState2.isInfix()) {
                        Collection n2 = viewState2.getOverridden();
                        n2.getClass();
                        z = true;
                        Iterator it3 = n2.iterator();
                        while (it3.hasNext()) {
                            if (((ViewState2) it3.next()).isInfix()) {
                                RenderOption overriddenOption2 = renderOptions2.renderOverriddenOperators;
                                RuleFlag property5 = RenderOptions.FLAGS[39];
                                overriddenOption2.getClass();
                                property5.getClass();
                                z = ((Boolean) overriddenOption2.value).booleanValue();
                                break;
                            }
                        }
                    }
                    typeRenderer.appendModifier(sb, viewState2.isTailrec(), "tailrec");
                    typeRenderer.appendModifier(sb, viewState2.isSuspend(), "suspend");
                    typeRenderer.appendModifier(sb, viewState2.isInline(), "inline");
                    typeRenderer.appendModifier(sb, z, "infix");
                    typeRenderer.appendModifier(sb, z2, "operator");
                } else {
                    typeRenderer.appendModifier(sb, viewState2.isSuspend(), "suspend");
                }
                typeRenderer.appendMemberModifiers(viewState2, sb);
                // Verbose mode marks hidden declarations with inline comment text after the
                // modifiers.
                if (typeRenderer.isVerbose()) {
                    if (viewState2.isHiddenToOvercomeSignatureClash()) {
                        sb.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    if (viewState2.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        sb.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }
            sb.append(typeRenderer.keyword("fun"));
            sb.append(" ");
            List typeParameters = viewState2.getTypeParameters();
            typeParameters.getClass();
            typeRenderer.appendTypeParameters(sb, typeParameters, true);
            // An extension receiver is written with its receiver annotations, its type text and a
            // dot before the name.
            SettingsConfig receiver = viewState2.getReceiver();
            if (receiver != null) {
                typeRenderer.appendAnnotations(sb, receiver, AnnotationUseSite.RECEIVER);
                AbstractKotlinType receiverType = receiver.getType();
                receiverType.getClass();
                sb.append(typeRenderer.receiverTypeText(receiverType));
                sb.append(".");
            }
        }
        typeRenderer.appendName(viewState2, sb, true);
        List list2 = viewState2.getValueParameters();
        list2.getClass();
        typeRenderer.appendValueParameters(sb, list2, viewState2.hasSynthesizedNames());
        typeRenderer.appendAfterParameters(viewState2, sb);
        AbstractKotlinType m = viewState2.getReturnType();
        RenderOption returnOption = renderOptions.hideReturnType;
        RuleFlag property6 = RenderOptions.FLAGS[10];
        returnOption.getClass();
        property6.getClass();
        // With hideReturnType off: if alwaysRenderReturnType is off and the type is known, Unit is
        // omitted and any other type follows a colon; otherwise the type is always written, and a
        // null type prints as [NULL].
        if (!((Boolean) returnOption.value).booleanValue()) {
            RenderOption unitOption = renderOptions.alwaysRenderReturnType;
            RuleFlag property7 = RenderOptions.FLAGS[9];
            unitOption.getClass();
            property7.getClass();
            if (!((Boolean) unitOption.value).booleanValue() && m != null) {
                if (!Collections2.hasClassName(m, BuiltinNames.UNIT)) {
                    sb.append(": ");
                    sb.append(m == null ? "[NULL]" : typeRenderer.typeText(m));
                }
            } else {
                sb.append(": ");
                sb.append(m == null ? "[NULL]" : typeRenderer.typeText(m));
            }
        }
        List typeParameters2 = viewState2.getTypeParameters();
        typeParameters2.getClass();
        typeRenderer.appendWhereClause(sb, typeParameters2);
    }

    /**
     * Renders an accessor by the accessorPolicy ordinal: 0 writes extra modifiers, str plus for
     * and the owning property; 1 renders it as a full function; 2 writes nothing; any other
     * ordinal calls ErrorHandler.fail.
     */
    public void renderRecord(FlagRenderer flagRenderer, StringBuilder sb, String str) {
        TypeRenderer typeRenderer = (TypeRenderer) target;
        RenderOption policyOption = typeRenderer.options.accessorPolicy;
        RuleFlag property = RenderOptions.FLAGS[32];
        policyOption.getClass();
        property.getClass();
        switch (((LazyMode2) policyOption.value).ordinal()) {
            case 0:
                typeRenderer.appendExtraModifiers(flagRenderer, sb);
                sb.append(str.concat(" for "));
                PropertyModel propertyModel = flagRenderer.getProperty();
                propertyModel.getClass();
                TypeRenderer.appendProperty(typeRenderer, propertyModel, sb);
                return;
            case 1:
                renderFunction(flagRenderer, sb);
                return;
            case 2:
                return;
            default:
                ErrorHandler.fail();
                return;
        }
    }

    /**
     * Kind 14 picks a delegate class from mutability and a receiver count of 0 to 2, taken from
     * firstReceiver and secondReceiver; other kinds append the property text to obj.
     */
    public Object createPropertyDelegate(PropertyInfo propertyInfo, Object obj) {
        switch (kind) {
            case 14: {
                VoidResult unit = (VoidResult) obj;
                DeclarationContainer container = (DeclarationContainer) target;
                propertyInfo.getClass();
                // Example: a mutable property with only firstReceiver set counts 1 and gets a
                // LazyStateItem.
                int i = (propertyInfo.firstReceiver != null ? 1 : 0) + (propertyInfo.secondReceiver != null ? 1 : 0);
                if (propertyInfo.isMutable) {
                    if (i == 0) {
                        // Each mutable holder gets a lazy value made with LazyMode.PUBLICATION
                        // from a ComputationTask tied to that holder, so the lazy is set only
                        // after the holder is constructed.
                        LazyStateHolder lazyStateHolder = new LazyStateHolder(container, propertyInfo);
                        ComputationTask computationTask = new ComputationTask(19);
                        computationTask.target = lazyStateHolder;
                        lazyStateHolder.lazyValue = CommonUtils.createLazy(LazyMode.PUBLICATION, computationTask);
                        return lazyStateHolder;
                    } else if (i == 1) {
                        LazyStateItem lazyStateItem = new LazyStateItem(container, propertyInfo);
                        lazyStateItem.lazyValue = CommonUtils.createLazy(LazyMode.PUBLICATION, new ComputationTask(lazyStateItem));
                        return lazyStateItem;
                    } else if (i == 2) {
                        LazyStateSimple lazyStateSimple = new LazyStateSimple(container, propertyInfo);
                        ComputationTask computationTask2 = new ComputationTask(21);
                        computationTask2.target = lazyStateSimple;
                        lazyStateSimple.lazyValue = CommonUtils.createLazy(LazyMode.PUBLICATION, computationTask2);
                        return lazyStateSimple;
                    }
                } else if (i == 0) {
                    return new LazyValueStub(container, propertyInfo);
                } else {
                    if (i == 1) {
                        return new MapStore(container, propertyInfo);
                    }
                    if (i == 2) {
                        return new LazyStateC(container, propertyInfo);
                    }
                }
                ErrorHandler.failWith("Unsupported property: ", propertyInfo);
                return null;
            }
            default: {
                StringBuilder sb = (StringBuilder) obj;
                propertyInfo.getClass();
                TypeRenderer.appendProperty((TypeRenderer) target, propertyInfo, sb);
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * Only rejects a null command; the two long values and the bytes are ignored.
     */
    @Override
    public void onPacket(Command command, long j, long j2, byte[] bArr) {
        command.getClass();
    }

    /**
     * Releases a waiting thread by counting down the waiter's latch; with no waiter the call only
     * traces.
     */
    @Override
    public void onItems(Command command, List list) {
        command.getClass();
        Assertions.trace(command);
        CommandWaiter waiter = (CommandWaiter) target;
        if (waiter != null) {
            ((CountDownLatch) waiter.latch).countDown();
        }
    }

    /**
     * Closes the panel showing this menu's root: a submenu first notifies the panel close with the
     * root and then closes the panel with true, while a root menu closes it with the caller's flag
     * z; no matching panel means nothing happens.
     */
    @Override
    public void setItemState(MenuModel menuModel, boolean z) {
        BackCallback2 backCallback2 = (BackCallback2) target;
        MenuModel rootMenu = menuModel.getRoot();
        boolean z2 = rootMenu != menuModel;
        if (z2) {
            menuModel = rootMenu;
        }
        PanelState[] panels = backCallback2.panels;
        // A null panel array counts as empty, so the search finds nothing.
        int length = panels != null ? panels.length : 0;
        PanelState panel = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            PanelState item = panels[i];
            if (item != null && item.menu == menuModel) {
                panel = item;
                break;
            }
            i++;
        }
        if (panel != null) {
            if (z2) {
                backCallback2.notifyPanelClosed(panel.featureId, panel, rootMenu);
                backCallback2.closePanel(panel, true);
                return;
            }
            backCallback2.closePanel(panel, z);
        }
    }

    /**
     * Null-checks the argument and keeps nothing; setLimits, setListener and setCallback below
     * behave the same way.
     */
    @Override
    public RequestBuilder setSource(CacheType cacheType) {
        cacheType.getClass();
        return this;
    }

    @Override
    public RequestBuilder reset() {
        return this;
    }

    @Override
    public RequestBuilder setItems(List list) {
        return this;
    }

    /**
     * Returns false when there is no callback or the toolbar's listener list is empty; any element
     * in that list makes it throw the exception from ConstantNames.unexpectedElement.
     */
    @Override
    public boolean onItemSelected(MenuModel menuModel, MenuItem menuItem) {
        ActionCallback actionCallback = ((ActionMenuView) target).J;
        if (actionCallback != null) {
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) ((ToolbarHolder) actionCallback).toolbar).Q.m).iterator();
            if (it.hasNext()) {
                throw ConstantNames.unexpectedElement(it);
            }
        }
        return false;
    }

    /**
     * Cancels callbacks posted with this menu as token, which drops the delayed runnable posted by
     * onItemUpdated.
     */
    @Override
    public void onMenuItemClicked(MenuModel menuModel, MenuItem menuItem) {
        MenuHandler menuHandler = (MenuHandler) target;
        menuHandler.handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public RequestBuilder setScheduler(InheritanceMode modality) {
        return this;
    }

    @Override
    public RequestBuilder clearAll() {
        return this;
    }

    /**
     * Error code 0 takes the success path on the client and returns; any other code goes to
     * onConnectionFailed on the owner's callback, and is dropped when no owner is set.
     */
    @Override
    public void onConnectionResult(ConnectResult connectResult) {
        com.google.android.gms.common.internal.a gmsClient = (com.google.android.gms.common.internal.a) target;
        if (connectResult.errorCode == 0) {
            gmsClient.f(null, gmsClient.w);
            return;
        }
        Owner owner = gmsClient.o;
        if (owner != null) {
            ((OwnerCallback) owner.callback).onConnectionFailed(connectResult);
        }
    }

    @Override
    public RequestBuilder setLimits(AbstractKotlinType abstractKotlinType) {
        abstractKotlinType.getClass();
        return this;
    }

    /**
     * Removes every pending handler callback (null token), finds this menu's snapshot and posts a
     * CallbackRunnable 200 ms later with the menu as token; the runnable carries the next
     * snapshot, or null when this menu is last, so index 0 of two snapshots passes index 1. An
     * unknown menu posts nothing.
     */
    @Override
    public void onItemUpdated(MenuModel menuModel, MenuItemModel menuItemModel) {
        MenuHandler menuHandler = (MenuHandler) target;
        Handler handler = menuHandler.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = menuHandler.menuSnapshots;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((MenuSnapshot) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        MenuSnapshot menuSnapshot = i2 < arrayList.size() ? (MenuSnapshot) arrayList.get(i2) : null;
        CallbackRunnable callbackRunnable = new CallbackRunnable(1);
        callbackRunnable.owner = this;
        callbackRunnable.snapshot = menuSnapshot;
        callbackRunnable.item = menuItemModel;
        callbackRunnable.menu = menuModel;
        handler.postAtTime(callbackRunnable, menuModel, SystemClock.uptimeMillis() + 200);
    }

    /**
     * AccessDenied is not traced here or logged; other codes are traced and logged as an error
     * only while the liveview is active, and the debug trace runs for any code when debugEnabled.
     */
    @Override
    public void onDownloadFailed(PtpResponseCode responseCode) {
        WatchdogTask watchdogTask = (WatchdogTask) target;
        PtpResponseCode accessDenied = PtpResponseCode.AccessDenied;
        if (responseCode != accessDenied) {
            Assertions.traceMessage("onLiveviewDownloadFailed", responseCode);
        }
        if (Liveview.debugEnabled) {
            Assertions.trace(responseCode);
        }
        Liveview liveview = (Liveview) watchdogTask.liveview;
        liveview.getClass();
        if (liveview.isActive()) {
            if (responseCode != accessDenied) {
                NetworkLog.logger.error("onLiveviewDownloadFailed. responseCode=" + responseCode);
            }
        }
    }

    @Override
    public RequestBuilder clearExtras() {
        return this;
    }

    /**
     * Mirror of onStepUp: acts only above 0, rounding then subtracting one; for example 42.0
     * becomes 41, while 0.0 changes nothing.
     */
    @Override
    public void onStepDown(double d) {
        if (d > 0.0d) {
            int x = CommonUtils.roundToInt(d) - 1;
            Owner monitorAssistSettings = ((MonitorSettingsView) target).colorPicker;
            if (monitorAssistSettings != null) {
                monitorAssistSettings.setAspectMarkerTransparency(x);
            }
        }
    }

    @Override
    public RequestBuilder setListener(FileInfo2 fileInfo2) {
        fileInfo2.getClass();
        return this;
    }

    /**
     * Zero is rejected by throwing NullPointerException through throw null; any other value is
     * ignored and this returned.
     */
    @Override
    public RequestBuilder setPriority(int i) {
        if (i == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Stores false and the response code before counting down, so a thread released from the
     * latch's await reads both values under CountDownLatch's happens-before rule.
     */
    @Override
    public void onCommandFailed(Command command, PtpResponseCode responseCode, List list) {
        command.getClass();
        responseCode.getClass();
        Assertions.trace(command, responseCode);
        CommandWaiter waiter = (CommandWaiter) target;
        if (waiter != null) {
            ((BooleanHolder) waiter.resultFlag).value = false;
            ((ValueHolder) waiter.errorHolder).value = responseCode;
            ((CountDownLatch) waiter.latch).countDown();
        }
    }

    /**
     * Sets the transparency straight from the slider, truncating toward zero; for example 42.9
     * gives 42.
     */
    @Override
    public void onValueChanged(double d) {
        Owner monitorAssistSettings = ((MonitorSettingsView) target).colorPicker;
        if (monitorAssistSettings != null) {
            monitorAssistSettings.setAspectMarkerTransparency((int) d);
        }
    }

    @Override
    public RequestBuilder setConfig(SettingsConfig settingsConfig) {
        return this;
    }

    /**
     * Drops data while the liveview is inactive; otherwise hands the buffer, with this holder, to
     * a kind 19 DispatchRunnable3 run on the thread pool.
     */
    @Override
    public void onData(ByteBuffer byteBuffer) {
        Liveview liveview = (Liveview) ((WatchdogTask) target).liveview;
        liveview.getClass();
        if (!liveview.isActive()) {
            return;
        }
        if (Liveview.debugEnabled) {
            Assertions.traceEnter();
        }
        DispatchRunnable3 dispatchRunnable = new DispatchRunnable3(19);
        dispatchRunnable.owner = this;
        dispatchRunnable.buffer = byteBuffer;
        ThreadUtil.executeOnPool(dispatchRunnable);
    }

    @Override
    public RequestBuilder setCallback(CacheKey ruleKey) {
        ruleKey.getClass();
        return this;
    }

    @Override
    public RequestBuilder clearPending() {
        return this;
    }

    /**
     * Forwards the menu to the view's E holder when it is set; otherwise the action is dropped.
     */
    @Override
    public void dispatchMenuAction(MenuModel menuModel) {
        ActionElementHolder actionElementHolder = ((ActionMenuView) target).E;
        if (actionElementHolder != null) {
            actionElementHolder.dispatchMenuAction(menuModel);
        }
    }

    /**
     * Builds the holder in role 16 around a SessionApi; kind is final, so the role cannot change
     * afterwards.
     */
    public ActivityHolder2(SessionApi sessionApi) {
        this.kind = 16;
        this.target = sessionApi;
    }

    /**
     * Returns normally only for an empty list; any element makes it throw the exception from
     * ConstantNames.unexpectedElement.
     */
    public static void throwIfNotEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw ConstantNames.unexpectedElement(it);
        }
    }
}
