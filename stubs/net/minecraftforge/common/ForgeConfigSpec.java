package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

/** Stand-in: Forge's config spec: values with their path, comment, default and check. */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file; each missing or invalid value is written as its default, with its comment. */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                if (!value.check.test(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                }
                config.setComment(value.path, value.comment);
                value.loaded = config.get(value.path);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public void push(String name) {
            path.add(name);
        }

        public void pop() {
            path.remove(path.size() - 1);
        }

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return define(name, defaultValue, value -> defaultValue.getClass().isInstance(value));
        }

        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            return define(name, defaultValue, value -> value instanceof Integer && (Integer) value >= min && (Integer) value <= max);
        }

        public ConfigValue<List<?>> defineList(String name, List<?> defaultValue, Predicate<Object> elementCheck) {
            return define(name, defaultValue, value -> value instanceof List && ((List<?>) value).stream().allMatch(elementCheck));
        }

        private <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> check) {
            ConfigValue<T> value = new ConfigValue<>();
            value.path = String.join(".", path) + "." + name;
            value.comment = comment;
            value.defaultValue = defaultValue;
            value.check = check;
            values.add(value);
            comment = null;
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T config = consumer.apply(this);
            return Pair.of(config, new ForgeConfigSpec(values));
        }
    }

    public static class ConfigValue<T> {
        private String path;
        private String comment;
        private T defaultValue;
        private Predicate<Object> check;
        private Object loaded;

        /**
         * Before load this returns the default, unlike Forge, which throws IllegalStateException;
         * set changes only this value in memory, where Forge writes it into the loaded config.
         */
        @SuppressWarnings("unchecked")
        public T get() {
            return loaded == null ? defaultValue : (T) loaded;
        }

        public void set(T value) {
            loaded = value;
        }
    }
}
