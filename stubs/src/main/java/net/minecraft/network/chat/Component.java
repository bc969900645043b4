// Stand-in for the host (the Minecraft client): a chat component, its text and its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Optional;

public interface Component extends FormattedText {
    Style m_7383_();

    /** The host's own: this part's text, without its siblings. */
    String contents();

    List<Component> siblings();

    default String getString() {
        StringBuilder out = new StringBuilder();
        m_7451_((style, text) -> {
            out.append(text);
            return Optional.empty();
        }, Style.f_131099_);
        return out.toString();
    }

    /** Hands each part's text with its effective style to the consumer, in order, until one answers. */
    default <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style parent) {
        Style style = m_7383_().m_131135_() != null ? m_7383_() : parent;
        Optional<T> answer = consumer.accept(style, contents());
        for (int i = 0; answer.isEmpty() && i < siblings().size(); i++) {
            answer = siblings().get(i).m_7451_(consumer, style);
        }
        return answer;
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    /** JSON: an object with text, an optional #RRGGBB color and an optional extra array; a bare string is a literal. */
    final class Serializer {
        public static String m_130703_(Component component) {
            return toJson(component).toString();
        }

        public static MutableComponent m_130701_(String json) {
            return fromJson(JsonParser.parseString(json));
        }

        private static JsonObject toJson(Component component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.contents());
            TextColor color = component.m_7383_().m_131135_();
            if (color != null) json.addProperty("color", color.toString());
            if (!component.siblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                component.siblings().forEach(sibling -> extra.add(toJson(sibling)));
                json.add("extra", extra);
            }
            return json;
        }

        private static MutableComponent fromJson(JsonElement json) {
            if (json.isJsonNull()) return null;
            if (json.isJsonPrimitive()) return m_237113_(json.getAsString());
            JsonObject object = json.getAsJsonObject();
            MutableComponent component = m_237113_(object.has("text") ? object.get("text").getAsString() : "");
            if (object.has("color")) {
                component.m_6270_(Style.f_131099_.m_178520_(Integer.parseInt(object.get("color").getAsString().substring(1), 16)));
            }
            if (object.has("extra")) object.getAsJsonArray("extra").forEach(sibling -> component.m_7220_(fromJson(sibling)));
            return component;
        }

        private Serializer() {}
    }
}
