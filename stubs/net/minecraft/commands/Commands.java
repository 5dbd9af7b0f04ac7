// Stand-in for Brigadier's command tree: a literal or argument node; the root is the dispatcher.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import net.minecraft.commands.arguments.EntityArgument;

public class Commands {
    public record Context(CommandSourceStack getSource, Map<String, String> arguments) {}

    private final String name;
    private final EntityArgument argument;
    private final List<Commands> children = new ArrayList<>();
    private Predicate<CommandSourceStack> requirement = source -> true;
    private ToIntFunction<Context> command;

    private Commands(String name, EntityArgument argument) { this.name = name; this.argument = argument; }

    public static Commands m_82127_(String name) { return new Commands(name, null); }
    public static Commands m_82129_(String name, EntityArgument argument) { return new Commands(name, argument); }
    public Commands requires(Predicate<CommandSourceStack> requirement) { this.requirement = requirement; return this; }
    public Commands then(Commands child) { children.add(child); return this; }
    public Commands executes(ToIntFunction<Context> command) { this.command = command; return this; }
    public void register(Commands child) { then(child); }

    // Walks the tree word by word from this root, then runs the last node's command.
    public int execute(String line, CommandSourceStack source) {
        Commands node = this;
        Map<String, String> arguments = new HashMap<>();
        for (String word : line.split(" ")) {
            Commands next = null;
            // The first child in insertion order that passes its requirement wins, and an argument
            // node takes any word; Brigadier instead prefers a matching literal over argument
            // nodes and parses the argument.
            for (Commands child : node.children)
                if (next == null && child.requirement.test(source) && (child.argument != null || child.name.equals(word))) next = child;
            if (next == null) throw new IllegalArgumentException("Unknown or incomplete command");
            if (next.argument != null) arguments.put(next.name, word);
            node = next;
        }
        if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
        return node.command.applyAsInt(new Context(source, arguments));
    }
}
