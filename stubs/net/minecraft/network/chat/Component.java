// Stand-in for Minecraft's chat component: its text, its style and its siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class Component {
    public static class Style {
        private boolean bold;
        private Integer color;
        private ClickEvent click;
        private HoverEvent hover;

        /**
         * Each setter here changes this Style and returns it; Minecraft's Style is immutable and
         * its setters return a new Style.
         */
        public Style m_131136_(boolean bold) { this.bold = bold; return this; }
        public Style m_131148_(Integer color) { this.color = color; return this; }
        public Style m_131142_(ClickEvent click) { this.click = click; return this; }
        public Style m_131144_(HoverEvent hover) { this.hover = hover; return this; }
        public String toString() { return (click == null ? "" : click.toString()) + (hover == null ? "" : hover); }
    }

    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = new Style();

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }
    public Component m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public Component m_130938_(UnaryOperator<Style> change) { style = change.apply(style); return this; }
    public String getString() { return text + String.join("", siblings.stream().map(Component::getString).toList()); }
    // As the console prints it: the text, its click and hover events, then the siblings.
    public String toString() { return text + style + String.join("", siblings.stream().map(Component::toString).toList()); }
}
