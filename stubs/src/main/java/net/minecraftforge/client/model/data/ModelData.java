// Stand-in for Forge's ModelData: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.model.data;

public class ModelData {
    public static final ModelData EMPTY = new ModelData();
}
