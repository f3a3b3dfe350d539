// Paper API stand-in.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.json.JSONComponentSerializer;
import net.kyori.adventure.title.Title;

public interface Player {
    String getName();

    /**
     * Prints JSON to stdout instead of delivering to a client.
     */
    default void sendMessage(Component message) {
        System.out.println(getName() + ": " + JSONComponentSerializer.json().serialize(message));
    }

    default void showTitle(Title title) {
        sendMessage(title.title().append(title.subtitle()).append(Component.text(" " + title.times())));
    }
}
