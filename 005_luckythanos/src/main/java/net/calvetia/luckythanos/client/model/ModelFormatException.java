package net.calvetia.luckythanos.client.model;

/**
 * Thrown by an IModelCustomLoader for a file that is not a model of its type or is malformed.
 */
public class ModelFormatException extends RuntimeException {
}
