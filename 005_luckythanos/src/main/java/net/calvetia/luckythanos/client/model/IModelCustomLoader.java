package net.calvetia.luckythanos.client.model;

import net.minecraft.util.ResourceLocation;

/**
 * Each implementation handles one model format, named by getType and matched to files by the
 * suffixes in getSuffixes.
 */
public interface IModelCustomLoader {

    /**
     * Returns the type of model this loader loads. For example "WAVEFRONT OBJECT"
     */
    String getType();

    /**
     * What extensions this loader can load, including the leading dot.
     * For example ".obj".
     */
    String[] getSuffixes();

    /**
     * Attempts to load the model pointed to by the ResourceLocation, throwing a
     * ModelFormatException if there is a problem, for example if the file is not
     * really the given type of model or is malformed in some way.
     */
    IModelCustom loadInstance(ResourceLocation resource) throws ModelFormatException;

}
