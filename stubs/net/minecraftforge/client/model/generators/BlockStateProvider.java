// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/** Block states (assets/<ns>/blockstates) plus the block and item models they need. */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, Object> states = new LinkedHashMap<>(); // VariantBlockStateBuilder or multipart JSON
    private static final String[] FACINGS = {"east", "north", "south", "west"}, HALVES = {"bottom", "top"};

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.output = output;
        blockModels = new BlockModelProvider(output, modid, helper);
        itemModels = new ItemModelProvider(output, modid, helper) { protected void registerModels() {} };
    }
    protected abstract void registerStatesAndModels();
    public BlockModelProvider models() { return blockModels; }
    public ResourceLocation modLoc(String path) { return blockModels.modLoc(path); }

    /**
     * Forge's run takes a CachedOutput and returns a CompletableFuture. This one does all its work
     * before returning and writes each blockstate file straight through PackOutput.
     */
    public void run() throws java.io.IOException {
        registerStatesAndModels();
        blockModels.run(); itemModels.run();
        for (var e : states.entrySet())
            output.write("assets", key(e.getKey()), "blockstates", e.getValue() instanceof VariantBlockStateBuilder v ? v.toJson() : (JsonObject) e.getValue());
    }

    private static ResourceLocation key(Block b) { return ForgeRegistries.BLOCKS.getKey(b); }
    private static String name(Block b) { return key(b).m_135815_(); }
    public ResourceLocation blockTexture(Block b) { return new ResourceLocation(key(b).m_135827_(), "block/" + name(b)); }
    public ModelFile cubeAll(Block b) { return blockModels.cubeAll(name(b), blockTexture(b)); }

    public VariantBlockStateBuilder getVariantBuilder(Block b) { return (VariantBlockStateBuilder) states.computeIfAbsent(b, VariantBlockStateBuilder::new); }
    private void variant(Block b, String key, ModelFile m, int x, int y) {
        getVariantBuilder(b).variants.put(key, new ConfiguredModel[] { new ConfiguredModel(m, x, y % 360) });
    }
    /** A block model named name with parent minecraft:block/parent and textures (key, location pairs). */
    private BlockModelBuilder model(String name, String parent, String renderType, Object... textures) {
        BlockModelBuilder m = blockModels.withExistingParent(name, blockModels.mcLoc("block/" + parent));
        for (int i = 0; i < textures.length; i += 2) m.texture((String) textures[i], (ResourceLocation) textures[i + 1]);
        return renderType == null ? m : m.renderType(renderType);
    }
    private static int yRot(String facing) { return switch (facing) { case "south" -> 0; case "west" -> 90; case "north" -> 180; default -> 270; }; }

    public void simpleBlockWithItem(Block b, ModelFile m) { variant(b, "", m, 0, 0); itemModels.getBuilder(key(b).toString()).parent(m); }
    /** Turns the model (made facing north) to each horizontal facing. */
    public void horizontalBlock(Block b, ModelFile m) { for (String f : FACINGS) variant(b, "facing=" + f, m, 0, yRot(f) + 180); }

    public void stairsBlock(StairBlock b, ResourceLocation t) {
        Object[] tx = {"bottom", t, "top", t, "side", t};
        ModelFile straight = model(name(b), "stairs", null, tx), inner = model(name(b) + "_inner", "inner_stairs", null, tx), outer = model(name(b) + "_outer", "outer_stairs", null, tx);
        // Forge also sets uvlock on a stairs variant whenever its y rotation is not 0 or its half
        // is top. ConfiguredModel here has no uvlock, so these variants never carry it.
        for (String f : FACINGS) for (String h : HALVES) for (String s : new String[] {"straight", "inner_left", "inner_right", "outer_left", "outer_right"})
            variant(b, "facing=" + f + ",half=" + h + ",shape=" + s, s.startsWith("inner") ? inner : s.startsWith("outer") ? outer : straight, h.equals("top") ? 180 : 0,
                    yRot(f) + 90 + (s.endsWith("left") ? 270 : 0) + (h.equals("top") && !s.equals("straight") ? 90 : 0));
    }
    public void slabBlock(SlabBlock b, ResourceLocation doubleSlab, ResourceLocation t) {
        variant(b, "type=bottom", model(name(b), "slab", null, "bottom", t, "top", t, "side", t), 0, 0);
        variant(b, "type=top", model(name(b) + "_top", "slab_top", null, "bottom", t, "top", t, "side", t), 0, 0);
        // Forge gets the double-slab model through getExistingFile, which checks that the model
        // exists. Here it is taken unchecked.
        variant(b, "type=double", new ModelFile.UncheckedModelFile(doubleSlab), 0, 0);
    }
    public void doorBlockWithRenderType(DoorBlock b, ResourceLocation bottom, ResourceLocation top, String renderType) {
        for (String f : FACINGS) for (String h : HALVES) for (String hinge : new String[] {"left", "right"}) for (String open : new String[] {"", "_open"}) {
            String m = h + "_" + hinge + open;
            variant(b, "facing=" + f + ",half=" + (h.equals("top") ? "upper" : "lower") + ",hinge=" + hinge + ",open=" + !open.isEmpty(),
                    model(name(b) + "_" + m, "door_" + m, renderType, "bottom", bottom, "top", top), 0, yRot(f) + 90 + (open.isEmpty() ? 0 : hinge.equals("right") ? 270 : 90));
        }
    }
    public void trapdoorBlockWithRenderType(TrapDoorBlock b, ResourceLocation texture, boolean orientable, String renderType) {
        for (String f : FACINGS) for (String h : HALVES) for (boolean open : new boolean[] {false, true}) {
            boolean flip = orientable && open && h.equals("top");
            String m = open ? "open" : h;
            variant(b, "facing=" + f + ",half=" + h + ",open=" + open, model(name(b) + "_" + m, (orientable ? "template_orientable_trapdoor_" : "template_trapdoor_") + m, renderType, "texture", texture),
                    flip ? 180 : 0, (orientable || open ? yRot(f) + 180 : 0) + (flip ? 180 : 0));
        }
    }
    /** Multipart: the post always, then a side or no-side part per direction. */
    public void paneBlockWithRenderType(IronBarsBlock b, ResourceLocation pane, ResourceLocation edge, String renderType) {
        JsonArray parts = new JsonArray();
        parts.add(part(null, model(name(b) + "_post", "template_glass_pane_post", renderType, "pane", pane, "edge", edge), 0));
        String[][] sides = {{"north", "side", "0", "noside", "0"}, {"east", "side", "90", "noside_alt", "0"}, {"south", "side_alt", "0", "noside_alt", "90"}, {"west", "side_alt", "90", "noside", "270"}};
        for (String[] s : sides) {
            parts.add(part(s[0] + "=true", model(name(b) + "_" + s[1], "template_glass_pane_" + s[1], renderType, "pane", pane, "edge", edge), Integer.parseInt(s[2])));
            parts.add(part(s[0] + "=false", model(name(b) + "_" + s[3], "template_glass_pane_" + s[3], renderType, "pane", pane), Integer.parseInt(s[4])));
        }
        JsonObject o = new JsonObject(); o.add("multipart", parts);
        states.put(b, o);
    }
    private static JsonObject part(String when, ModelFile model, int y) {
        JsonObject p = new JsonObject();
        if (when != null) { JsonObject w = new JsonObject(); w.addProperty(when.split("=")[0], when.split("=")[1]); p.add("when", w); }
        p.add("apply", new ConfiguredModel(model, 0, y).toJson());
        return p;
    }
}
