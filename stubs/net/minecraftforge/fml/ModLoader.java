// Stand-in for the host (Forge 40): the loader. It finds each mod named in a META-INF/mods.toml on the
// classpath, constructs its @Mod class, registers the @Mod.EventBusSubscriber classes beside it for the
// running Dist, then fires the registry, capability, attribute and setup events (and on the client the
// layer, renderer and client-setup events) in Forge's order. main prints what the mods registered.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static final List<String> MOD_IDS = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		Dist dist = Arrays.asList(args).contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
		load(dist);
		System.out.println("Loaded " + MOD_IDS + " as " + dist);
		System.out.println("blocks: " + names(ForgeRegistries.BLOCKS));
		System.out.println("items: " + names(ForgeRegistries.ITEMS));
		System.out.println("entity types: " + names(ForgeRegistries.ENTITIES));
		System.out.println("features: " + names(ForgeRegistries.FEATURES));
		System.out.println("sounds: " + names(ForgeRegistries.SOUND_EVENTS));
		NetworkRegistry.CHANNELS.forEach(channel -> System.out.println("network messages on " + channel.name + ": "
				+ channel.messages.keySet().stream().map(Class::getName).collect(Collectors.joining(", "))));
		System.out.println("key mappings: " + ClientRegistry.KEY_MAPPINGS.stream().map(key -> key.m_90860_()).collect(Collectors.joining(", ")));
	}

	private static String names(IForgeRegistry<?> registry) {
		List<String> names = registry.getKeys().stream().filter(id -> MOD_IDS.contains(id.m_135827_())).map(ResourceLocation::toString).toList();
		return names.size() + " " + names;
	}

	/**
	 * Loads every mod once; later calls return at once.
	 */
	public static synchronized void load(Dist dist) throws Exception {
		if (!MOD_IDS.isEmpty())
			return;
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
			List<String> ids = modIds(toml);
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			List<Class<?>> classes = classes(root);
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && ids.contains(mod.value())) {
					type.getConstructor().newInstance();
					MOD_IDS.add(mod.value());
				}
			}
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// Forge registers a subscriber class only for the mod its modid names, its own mod
				// by default; this stub ignores modid and registers every annotated class under
				// the mods.toml's root whose Dist list holds the running one.
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		if (MOD_IDS.isEmpty())
			throw new IllegalStateException("No mods.toml names the modId of a @Mod class");
		MOD_IDS.forEach(Language::load);
		// Only these five registries get a Register event here, whereas Forge fires one for every
		// registry.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.FEATURES, ForgeRegistries.SOUND_EVENTS))
			modBus.post(new RegistryEvent.Register<>(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) {
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new FMLClientSetupEvent());
			EntityRenderers.createEntityRenderers();
		}
	}

	private static List<String> modIds(URL toml) throws IOException {
		List<String> ids = new ArrayList<>();
		String section = "";
		try (InputStream in = toml.openStream()) {
			// This is a line scan, not the TOML parser Forge uses: only a modId = "..." line under
			// a [[mods]] header is read.
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				if (line.trim().startsWith("["))
					section = line.trim();
				Matcher matcher = MOD_ID.matcher(line);
				if (section.equals("[[mods]]") && matcher.find())
					ids.add(matcher.group(1));
			}
		}
		return ids;
	}

	private static List<Class<?>> classes(Path root) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		Collection<Path> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.filter(path -> path.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : files) {
			String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
			classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
		}
		return classes;
	}
}
