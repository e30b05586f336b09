package net.calvetia.luckythanos.client.model;

/**
 * A model that an IModelCustomLoader loads.
 */
public interface IModelCustom {
}
