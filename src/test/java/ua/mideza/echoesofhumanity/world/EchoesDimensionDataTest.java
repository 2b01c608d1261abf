/*
 * Checks that the Echoes dimension is defined by JSON data on the classpath and that this data
 * agrees with what the mod registers. The dimension file names its type, the type names the
 * effects bound by the client subscribers, and the generator's biome lists each registered feature
 * exactly once, with matching configured and placed feature files. A second test collects the
 * English lang key of every block, every non-block item and four fixed messages, and requires that
 * none is missing from en_us.
 */
package ua.mideza.echoesofhumanity.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.TestGame;
import ua.mideza.echoesofhumanity.client.EchoesDimensionEffects;

final class EchoesDimensionDataTest {
    /**
     * ID is the dimension id in "namespace:path" form, which data splits at the colon.
     */
    private static final String ID = ModDimensions.ECHOES_ID.toString();

    /**
     * Reads "/<path>.json" from the classpath as UTF-8. A missing file makes getResourceAsStream
     * return null, and building the reader then throws.
     */
    private static JsonObject read(String path) throws IOException {
        try (Reader reader = new InputStreamReader(
                EchoesDimensionDataTest.class.getResourceAsStream("/" + path + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * For example, "a:b" with folder "dimension" gives "data/a/dimension/b". An id with no colon
     * makes parts[1] throw.
     */
    private static String data(String id, String folder) {
        String[] parts = id.split(":");
        return "data/" + parts[0] + "/" + folder + "/" + parts[1];
    }

    @Test
    void dimensionTypeBiomeAndFeaturesAreData() throws IOException {
        TestGame.start();
        JsonObject dimension = read(data(ID, "dimension"));
        assertEquals(ID, dimension.get("type").getAsString());
        assertEquals(ID, read(data(ID, "dimension_type")).get("effects").getAsString());
        assertInstanceOf(EchoesDimensionEffects.class, DimensionSpecialEffectsManager.getForType(ModDimensions.ECHOES_ID));

        // The biome id is found under generator.settings.biome in the dimension file.
        String biome = dimension.getAsJsonObject("generator").getAsJsonObject("settings").get("biome").getAsString();
        List<String> biomeFeatures = new ArrayList<>();
        // features is an array of steps, and each step is an array of feature ids; both levels are
        // flattened into one list.
        for (JsonElement step : read(data(biome, "worldgen/biome")).getAsJsonArray("features")) {
            step.getAsJsonArray().forEach(feature -> biomeFeatures.add(feature.getAsString()));
        }
        Set<ResourceLocation> features = ForgeRegistries.FEATURES.getKeys();
        assertEquals(11, features.size());
        // With 11 entries in total and each registered feature appearing exactly once, the biome
        // lists no feature outside the registry.
        assertEquals(features.size(), biomeFeatures.size());
        for (ResourceLocation feature : features) {
            String id = feature.toString();
            // A feature's configured_feature file must have its own id as type, and its
            // placed_feature file must point back to that same id.
            assertEquals(id, read(data(id, "worldgen/configured_feature")).get("type").getAsString());
            assertEquals(id, read(data(id, "worldgen/placed_feature")).get("feature").getAsString());
            assertEquals(1, Collections.frequency(biomeFeatures, id), id);
        }
    }

    @Test
    void everyBlockItemAndMessageHasAnEnglishName() throws IOException {
        TestGame.start();
        JsonObject lang = read("assets/echoesofhumanity/lang/en_us");
        // The four fixed keys are always checked, whatever is registered.
        Set<String> missing = new HashSet<>(List.of("creativetab.echoesofhumanity",
                "message.echoesofhumanity.dimension_unavailable", "tooltip.echoesofhumanity.angels_echo",
                "fluid_type.echoesofhumanity.blood"));
        // A block id "ns:name" becomes the key "block.ns.name".
        ForgeRegistries.BLOCKS.getKeys().forEach(block -> missing.add("block." + block.toString().replace(':', '.')));
        // Items whose id is also a block id are skipped, since their name is covered by the block
        // key.
        ForgeRegistries.ITEMS.getKeys().stream().filter(item -> !ForgeRegistries.BLOCKS.getKeys().contains(item))
                .forEach(item -> missing.add("item." + item.toString().replace(':', '.')));
        // Removing every key the lang file has leaves only the missing ones, and the set must end
        // up empty.
        missing.removeIf(lang::has);
        assertEquals(Set.of(), missing);
    }
}
