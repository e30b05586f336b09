// Stand-in for Forge 1.14.4: the base of all events; only @Cancelable ones can be cancelled.
package net.minecraftforge.eventbus.api;

public class Event {

    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(getClass().getName() + " is not cancelable");
        }
        canceled = cancel;
    }
}
