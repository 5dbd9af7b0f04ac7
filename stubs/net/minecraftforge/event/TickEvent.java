// Stand-in for Forge's tick events.
package net.minecraftforge.event;

public interface TickEvent {
    enum Phase { END }
    class ServerTickEvent {
        public final Phase phase;
        public ServerTickEvent(Phase phase) { this.phase = phase; }
    }
}
