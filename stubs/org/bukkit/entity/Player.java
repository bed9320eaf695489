// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public record Player(String getName) implements CommandSender {
    /**
     * Derived from the name bytes alone, unlike Bukkit's account UUIDs.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName.getBytes());
    }

    public void sendMessage(String message) {
        System.out.println("[" + getName + "] " + message);
    }
}
