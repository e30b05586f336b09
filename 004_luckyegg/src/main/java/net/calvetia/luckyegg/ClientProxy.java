/*
 * Client-side proxy: register only defers to CommonProxy, and post does nothing.
 */
package net.calvetia.luckyegg;

public class ClientProxy extends CommonProxy {

    @Override
    public void register() {
        super.register();
        

    }

    @Override
    public void post() {

    }

}
