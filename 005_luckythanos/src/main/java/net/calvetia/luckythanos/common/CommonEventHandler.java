/*
 * Empty handler class that CommonProxy.preInit registers on two Forge event buses; it defines no
 * handlers.
 */
package net.calvetia.luckythanos.common;

public class CommonEventHandler {
}
