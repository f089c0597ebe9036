import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class AntiCheatConfig {
    public static class Config {
        /**
         * Default: no mods
         */
        private static final String[] DEFAULT_MODS = new String[] {};

        /**
         * list of all of the allowed mods
         */
        public final ForgeConfigSpec.ConfigValue<List<?>> allowedMods;
        /**
         * DEFAULT: true
         */
        public final ForgeConfigSpec.ConfigValue<Boolean> enableModListCheck;
        /**
         * DEFAULT: true
         */
        public final ForgeConfigSpec.ConfigValue<Boolean> enableActiveAntiCheat;
        /**
         * DEFAULT: 5 seconds
         */
        public final ForgeConfigSpec.ConfigValue<Integer> packetTime;

        /**
         * CoreAntiCheat Configuration File
         */
        public Config(ForgeConfigSpec.Builder builder) {
            builder.push("allowedmods");

            allowedMods = builder
                    .comment("Make sure you have pasted all of the mods into here.")
                    .defineList("allowedMods", Arrays.asList(DEFAULT_MODS), (s) -> s != null);

            enableModListCheck = builder
                    .comment("Enable the verification of the client's mods.")
                    .define("enableModListCheck", true);

            enableActiveAntiCheat = builder
                    .comment("Enable the verification of the client's processes.")
                    .define("enableActiveAntiCheat", true);

            packetTime = builder
                    .comment("The amount of time allotted for the client to send back data. If this is too small, some users may be kicked. Units in seconds.")
                    .defineInRange("packetTime", 5, 1, 1800);

            builder.pop();
        }
    }

    public static final Config CONFIG;
    public static final ForgeConfigSpec spec;
    /**
     * Size of the server's own jar, which the client's must have
     */
    public static int jarSize = (int) new File("./mods/CoreAntiCheat.jar").length();

    static {
        final Pair<Config, ForgeConfigSpec> configPair = new ForgeConfigSpec.Builder().configure(Config::new);

        CONFIG = configPair.getLeft();
        spec = configPair.getRight();
    }
}
