// Stand-in for Forge: a config spec whose values live in a TOML file, read through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    /**
     * The host's own: reads the file, writing it with defaults and comments when missing. A missing,
     * mistyped or out-of-range value is put back to its default and saved.
     */
    public void load(Path path) {
        try {
            Files.createDirectories(path.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(path, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        boolean changed = !Files.exists(path);
        if (!changed) config.load();
        for (ConfigValue<?> value : values) changed |= value.load(config);
        file = config;
        if (changed) file.save();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        String comment;

        /**
         * A comment pending from comment() stays for the next defined value, while Forge attaches
         * it to the section being pushed.
         */
        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(), key, defaultValue, null, null);
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return add(new ConfigValue<>(), key, defaultValue, null, null);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(), key, defaultValue, min, max);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(), key, defaultValue, min, max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T defaultValue, T min, T max) {
            value.path = new ArrayList<>(path);
            value.path.add(key);
            value.defaultValue = defaultValue;
            value.value = defaultValue;
            value.min = min;
            value.max = max;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T defaultValue;
        T value;
        T min;
        T max;
        String comment;
        ForgeConfigSpec spec;

        /**
         * Before load this answers the default, while Forge throws because the config is not yet
         * loaded.
         */
        public T get() {
            return value;
        }

        /** Saves the file when it has been loaded. */
        public void set(T value) {
            this.value = value;
            if (spec.file == null) return;
            spec.file.set(path, value);
            spec.file.save();
        }

        public T getDefault() {
            return defaultValue;
        }

        /** Takes the file's value, or puts the default back and answers true. */
        @SuppressWarnings("unchecked")
        private boolean load(CommentedFileConfig config) {
            Object raw = config.get(path);
            if (defaultValue instanceof Double && raw instanceof Number number) raw = number.doubleValue();
            // An out-of-range number is put back to its default here, while Forge clamps it to the
            // nearer bound.
            boolean valid = defaultValue.getClass().isInstance(raw) && (min == null
                    || ((Comparable<T>) min).compareTo((T) raw) <= 0 && ((Comparable<T>) max).compareTo((T) raw) >= 0);
            value = valid ? (T) raw : defaultValue;
            if (!valid) config.set(path, defaultValue);
            if (comment != null) config.setComment(path, " " + comment);
            return !valid;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
