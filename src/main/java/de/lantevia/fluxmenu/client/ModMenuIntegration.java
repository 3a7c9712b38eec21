/*
 * Gives Mod Menu a factory that builds a YetAnotherConfigLib settings screen over the shared
 * FluxMenuConfig instance. Every option binds one public config field through a getter and a
 * setter lambda, so edits land directly in that single object. The library's save step hands off
 * to FluxMenuConfig.save, which writes the object out as JSON. The screen groups the fields into
 * three categories: General on/off switches, Animations for button scaling and screen transition
 * tuning, and Design & Branding for bottom text, client name and colours. Each binding's default
 * repeats the matching field initializer in FluxMenuConfig, so a changed default must be edited in
 * both places.
 */
package de.lantevia.fluxmenu.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import de.lantevia.fluxmenu.config.FluxMenuConfig;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * Restricted to the client environment like FluxMenuConfig, the only class whose state this screen
 * reads or writes.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    /**
     * Returns a factory rather than a screen, so nothing is built or read from the config until
     * Mod Menu asks for a configuration screen. Options in the chain are independent of each
     * other. The Custom Client Name text field stays editable whatever the Use Custom Client Name
     * toggle says, and switches such as Mod Enabled do not disable the options listed after them.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // parent is the screen that opened the view; it is passed to generateScreen at the end of
        // the chain, which the library treats as the screen to return to on close. Because the
        // whole builder chain runs inside this lambda, each opening creates a new screen whose
        // controls start from the config field values of that moment. A value changed elsewhere in
        // between therefore shows up the next time the screen opens.
        return parent -> {
            // getInstance hands back the same object on every call, so all getters and setters
            // captured below share one instance with the rest of the mod, and config::save later
            // serialises exactly the values edited here. The first such call in a session may be
            // the one that loads fluxmenu.json, or falls back to defaults when the file is
            // missing, empty or unreadable.
            FluxMenuConfig config = FluxMenuConfig.getInstance();

            // Each binding passes a reset default, a getter and a setter; controls write fields
            // through the setter, and .save(config::save) runs when the user saves. Float inputs
            // are bounded per controller: hover scale 1.0 to 1.2, click scale 0.8 to 1.0,
            // animation speed 0.05 to 0.5, transition speed 0.01 to 0.2, slide offset 0 to 50.
            // Colours live as packed ARGB ints. The getter uses new Color(value, true) to keep the
            // alpha byte and the setter stores getRGB(), so with allowAlpha(true) an alpha of 0x80
            // survives the round trip, whereas new Color(value) would reset it to 0xFF.
            return YetAnotherConfigLib.createBuilder()
                    .title(class_2561.method_43470("FluxMenu Configuration"))
                    .category(ConfigCategory.createBuilder()
                            .name(class_2561.method_43470("General"))
                            .group(OptionGroup.createBuilder()
                                    .name(class_2561.method_43470("Activity"))
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("Mod Enabled"))
                                            .description(OptionDescription.of(class_2561.method_43470("Master switch for all FluxMenu features.")))
                                            .binding(true, () -> config.enabled, val -> config.enabled = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("In Main Menu"))
                                            .description(OptionDescription.of(class_2561.method_43470("Show custom branding and animations in the title screen.")))
                                            .binding(true, () -> config.activeInMainMenu, val -> config.activeInMainMenu = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("In Inventory"))
                                            .description(OptionDescription.of(class_2561.method_43470("Enable UI animations inside inventory screens.")))
                                            .binding(true, () -> config.activeInInventory, val -> config.activeInInventory = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .build())
                            .build())
                    .category(ConfigCategory.createBuilder()
                            .name(class_2561.method_43470("Animations"))
                            .group(OptionGroup.createBuilder()
                                    .name(class_2561.method_43470("Buttons"))
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("Enable Button Animations"))
                                            .description(OptionDescription.of(class_2561.method_43470("Enable hover and click animations for buttons.")))
                                            .binding(true, () -> config.enableButtonAnimations, val -> config.enableButtonAnimations = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<Float>createBuilder()
                                            .name(class_2561.method_43470("Hover Scale"))
                                            .description(OptionDescription.of(class_2561.method_43470("How much buttons scale on hover (e.g., 1.05 for 5% larger).")))
                                            .binding(1.05f, () -> config.buttonHoverScale, val -> config.buttonHoverScale = val)
                                            .controller(opt -> FloatFieldControllerBuilder.create(opt).min(1.0f).max(1.2f))
                                            .build())
                                    .option(Option.<Float>createBuilder()
                                            .name(class_2561.method_43470("Click Scale"))
                                            .description(OptionDescription.of(class_2561.method_43470("How much buttons scale on click (e.g., 0.95 for 5% smaller).")))
                                            .binding(0.95f, () -> config.buttonClickScale, val -> config.buttonClickScale = val)
                                            .controller(opt -> FloatFieldControllerBuilder.create(opt).min(0.8f).max(1.0f))
                                            .build())
                                    .option(Option.<Float>createBuilder()
                                            .name(class_2561.method_43470("Animation Speed"))
                                            .description(OptionDescription.of(class_2561.method_43470("Speed of button animations.")))
                                            .binding(0.15f, () -> config.buttonAnimSpeed, val -> config.buttonAnimSpeed = val)
                                            .controller(opt -> FloatFieldControllerBuilder.create(opt).min(0.05f).max(0.5f))
                                            .build())
                                    .build())
                            .group(OptionGroup.createBuilder()
                                    .name(class_2561.method_43470("Screen Transitions"))
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("Enable Transitions"))
                                            .description(OptionDescription.of(class_2561.method_43470("Enable smooth slide-in/fade-in for screens.")))
                                            .binding(true, () -> config.enableScreenTransitions, val -> config.enableScreenTransitions = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<Float>createBuilder()
                                            .name(class_2561.method_43470("Transition Speed"))
                                            .description(OptionDescription.of(class_2561.method_43470("Speed of screen transitions.")))
                                            .binding(0.05f, () -> config.transitionSpeed, val -> config.transitionSpeed = val)
                                            .controller(opt -> FloatFieldControllerBuilder.create(opt).min(0.01f).max(0.2f))
                                            .build())
                                    .option(Option.<Float>createBuilder()
                                            .name(class_2561.method_43470("Slide Offset"))
                                            .description(OptionDescription.of(class_2561.method_43470("How far screens slide in from (in pixels).")))
                                            .binding(15.0f, () -> config.transitionOffset, val -> config.transitionOffset = val)
                                            .controller(opt -> FloatFieldControllerBuilder.create(opt).min(0.0f).max(50.0f))
                                            .build())
                                    .build())
                            .build())
                    .category(ConfigCategory.createBuilder()
                            .name(class_2561.method_43470("Design & Branding"))
                            .group(OptionGroup.createBuilder()
                                    .name(class_2561.method_43470("Titles & Names"))
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("Hide Vanilla Info"))
                                            .description(OptionDescription.of(class_2561.method_43470("Hide the default version text at the bottom left.")))
                                            .binding(true, () -> config.hideVanillaBottomText, val -> config.hideVanillaBottomText = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("Use Custom Client Name"))
                                            .description(OptionDescription.of(class_2561.method_43470("If enabled, set your own name. Otherwise, auto-detect client/modpack name.")))
                                            .binding(false, () -> config.useCustomClientName, val -> config.useCustomClientName = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<String>createBuilder()
                                            .name(class_2561.method_43470("Custom Client Name"))
                                            .description(OptionDescription.of(class_2561.method_43470("Your custom name (automatically wrapped in brackets for branding).")))
                                            .binding("FluxClient", () -> config.customClientName, val -> config.customClientName = val)
                                            .controller(StringControllerBuilder::create)
                                            .build())
                                    .option(Option.<Color>createBuilder()
                                            .name(class_2561.method_43470("Branding Color"))
                                            .description(OptionDescription.of(class_2561.method_43470("Pick the neon color for the client info and title. Click the color box!")))
                                            .binding(new Color(0xFF00E5FF), () -> new Color(config.customBrandingColor, true), val -> config.customBrandingColor = val.getRGB())
                                            .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(true))
                                            .build())
                                    .build())
                            .group(OptionGroup.createBuilder()
                                    .name(class_2561.method_43470("Loading Screen"))
                                    .option(Option.<Boolean>createBuilder()
                                            .name(class_2561.method_43470("Custom Splash Overlay"))
                                            .description(OptionDescription.of(class_2561.method_43470("Enable the custom minimalist loading screen.")))
                                            .binding(true, () -> config.enableSplashOverlay, val -> config.enableSplashOverlay = val)
                                            .controller(BooleanControllerBuilder::create)
                                            .build())
                                    .option(Option.<Color>createBuilder()
                                            .name(class_2561.method_43470("Loading Bar Color"))
                                            .description(OptionDescription.of(class_2561.method_43470("Customize the minimalist loading line color.")))
                                            .binding(new Color(0xFF00FFFF), () -> new Color(config.splashBarColor, true), val -> config.splashBarColor = val.getRGB())
                                            .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(true))
                                            .build())
                                    .build())
                            .build())
                    .save(config::save)
                    .build()
                    .generateScreen(parent);
        };
    }
}
