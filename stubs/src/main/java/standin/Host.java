// Stand-in for the host that loads this mod: NeoForge in a Minecraft client (or a dedicated server).
// It does what NeoForge does to load the mod and no more; standin.loader has already applied the mixins.
// Settings (system properties): standin.dist = client (default) | server;
// standin.mods = the optional mods loaded, comma-separated (default: every optional dependency in mods.toml).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.contraptions.mounted.MinecartContraptionItem;
import com.simibubi.create.content.trains.entity.TrainRelocator;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.IModInfo;
import net.spell_engine.rpg_series.item.Weapons;
import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import standin.loader.MixinClassLoader;
import vazkii.patchouli.common.book.BookRegistry;

public final class Host {
  private static Host instance;
  /** The folder (or the mod's unpacked jar) holding mods.toml, the mod's classes, assets and data. */
  public final Path root;
  public final String modId;
  public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
  public final Map<ResourceLocation, String> payloads;
  public final Set<ModelResourceLocation> additionalModels = new LinkedHashSet<>();

  private record ModInfo(String getModId, String getDisplayName, ArtifactVersion getVersion) implements IModInfo {}

  /** Boots the mod once per JVM; tests and the start command share this boot. */
  public static synchronized Host boot() {
    if (instance == null) instance = new Host();
    return instance;
  }

  public static void main(String[] args) {
    boot().print();
  }

  private Host() {
    try {
      root = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
      // Step 1: mods.toml fills the mod list; required dependencies are always there, optional ones as set.
      Map<String, List<Map<String, String>>> toml = readToml(root.resolve("META-INF/neoforge.mods.toml"));
      Map<String, String> mod = toml.get("mods").get(0);
      modId = mod.get("modId");
      FMLEnvironment.dist = "server".equals(MixinClassLoader.dist()) ? Dist.DEDICATED_SERVER : Dist.CLIENT;
      String optional = System.getProperty("standin.mods");
      List<ModContainer> mods = new ArrayList<>();
      mods.add(container(modId, mod.get("displayName"), mod.get("version")));
      for (Map<String, String> dependency : toml.getOrDefault("dependencies." + modId, List.of())) {
        String id = dependency.get("modId");
        if (!"optional".equals(dependency.get("type")) || optional == null || Arrays.asList(optional.split(",")).contains(id)) {
          // Dependencies get version 0 and their id as display name here, while NeoForge reports
          // each loaded mod's own mods.toml values.
          mods.add(container(id, id, "0"));
        }
      }
      ModList.of(mods);
      loadOtherMods();
      // Step 3: the mod's class gets the mod bus; subscribers go on the bus their annotation names.
      for (String className : modClasses()) {
        Class<?> type = Class.forName(className, false, ClassLoader.getSystemClassLoader());
        EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
        // An empty modid never matches here, whereas NeoForge counts such a subscriber as
        // belonging to the mod whose file holds it.
        if (subscriber != null && modId.equals(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
          (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        if (type.isAnnotationPresent(net.neoforged.fml.common.Mod.class)) {
          // Only a constructor taking just the mod bus is looked up, so any other signature fails
          // with NoSuchMethodException; NeoForge also accepts constructors taking the mod
          // container or the dist.
          Constructor<?> constructor = type.getConstructor(IEventBus.class);
          constructor.newInstance(modBus);
        }
      }
      // Step 4: registration, then the events NeoForge fires while the game starts.
      for (Registry<?> registry : List.of(BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.SOUND_EVENT,
          BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB)) {
        // RegisterEvent is posted for these four registries only, where NeoForge posts it for
        // every registry.
        modBus.post(new RegisterEvent(registry.key(), registry));
      }
      loadData();
      payloads = modBus.post(new RegisterPayloadHandlersEvent()).getPayloads();
      modBus.post(new ModifyDefaultComponentsEvent());
      if (FMLEnvironment.dist == Dist.CLIENT) {
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLClientSetupEvent(work::add));
        work.forEach(Runnable::run);
        modBus.post(new ModelEvent.RegisterAdditional(additionalModels));
        var models = Minecraft.getInstance().getModelManager();
        additionalModels.forEach(models::load);
        BuiltInRegistries.ITEM.entrySet().forEach(e -> models.load(new ModelResourceLocation(e.getKey(), "inventory")));
      }
      for (var tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
        tab.getValue().buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        modBus.post(new BuildCreativeModeTabContentsEvent(tab.getValue(), ResourceKey.create(
            net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB, tab.getKey())));
      }
    } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
      throw new IllegalStateException("The host could not load the mod", e);
    }
  }

  private static ModContainer container(String id, String name, String version) {
    return new ModContainer(new ModInfo(id, name, new DefaultArtifactVersion(version)));
  }

  /** What the other mods register for themselves when they load: items, component types, and Create's listeners. */
  private static void loadOtherMods() {
    Items.AIR.asItem();
    AllItems.register();
    NeoForge.EVENT_BUS.addListener(MinecartContraptionItem::wrenchCanBeUsedToPickUpMinecartContraptions);
    if (FMLEnvironment.dist == Dist.CLIENT) {
      NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> TrainRelocator.clientTick());
      NeoForge.EVENT_BUS.addListener(TrainRelocator::onClicked);
    }
    if (ModList.get().isLoaded("spell_engine")) Weapons.registerComponentType();
  }

  /** Jukebox songs, translations and Patchouli books from the mod's data and assets. */
  private void loadData() throws IOException {
    Path songs = root.resolve("data/" + modId + "/jukebox_song");
    if (Files.isDirectory(songs)) {
      try (Stream<Path> files = Files.list(songs)) {
        for (Path file : (Iterable<Path>) files::iterator) {
          JsonObject json = readJson(file);
          SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(json.get("sound_event").getAsString()));
          // Songs go into a built-in registry here, while the game loads jukebox songs as a
          // datapack registry when a world loads.
          BuiltInRegistries.JUKEBOX_SONG.register(ResourceLocation.fromNamespaceAndPath(modId, file.getFileName().toString().replace(".json", "")),
              new JukeboxSong(Holder.direct(sound), Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
                  json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt()));
        }
      }
    }
    Path lang = root.resolve("assets/" + modId + "/lang/en_us.json");
    if (Files.exists(lang)) {
      // Only en_us is loaded, where the game loads the selected language on top of en_us.
      Language.getInstance().putAll(new com.google.gson.Gson().fromJson(Files.readString(lang), new TypeToken<Map<String, String>>() {}.getType()));
    }
    BookRegistry.INSTANCE.load(root.resolve("data"), modId);
  }

  /** The mod's classes (found by their bytecode, as FML scans a mod file), mixin classes left out. */
  private List<String> modClasses() throws IOException {
    List<String> found = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
        boolean[] ours = {false};
        new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
          @Override
          public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            if (descriptor.equals(Type.getDescriptor(net.neoforged.fml.common.Mod.class))
                || descriptor.equals(Type.getDescriptor(EventBusSubscriber.class))) {
              ours[0] = true;
            }
            return null;
          }
        }, ClassReader.SKIP_CODE);
        if (ours[0]) found.add(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
      }
    }
    return found;
  }

  private static JsonObject readJson(Path file) throws IOException {
    try (Reader reader = Files.newBufferedReader(file)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  /** A TOML reader for the flat tables of mods.toml: [[table]] headers and key = "value" lines. */
  private static Map<String, List<Map<String, String>>> readToml(Path file) throws IOException {
    Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    Map<String, String> current = new LinkedHashMap<>();
    for (String line : Files.readAllLines(file)) {
      line = line.strip();
      if (line.startsWith("[[")) {
        current = new LinkedHashMap<>();
        tables.computeIfAbsent(line.substring(2, line.length() - 2), k -> new ArrayList<>()).add(current);
      } else if (line.contains("=")) {
        String[] pair = line.split("=", 2);
        current.put(pair[0].strip(), pair[1].strip().replaceAll("^\"|\"$", ""));
      }
    }
    return tables;
  }

  /** A data-generation run: the mod's providers write their files under the output folder. */
  public void runData(Path output) {
    modBus.post(new GatherDataEvent(new DataGenerator(output), true)).getGenerator().run();
  }

  /** Step 5: what was registered. */
  public void print() {
    System.out.println("Loaded " + modId + " on the " + FMLEnvironment.dist + " dist with mixins applied");
    BuiltInRegistries.ITEM.entrySet().stream().filter(e -> e.getKey().getNamespace().equals(modId))
        .forEach(e -> System.out.println("item " + e.getKey()));
    BuiltInRegistries.SOUND_EVENT.entrySet().forEach(e -> System.out.println("sound " + e.getKey()));
    BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().forEach(e -> System.out.println("tab " + e.getKey() + " "
        + e.getValue().getDisplayName().getString() + ": " + e.getValue().getDisplayItems()));
    payloads.forEach((id, version) -> System.out.println("payload " + id + " version " + version));
    additionalModels.forEach(model -> System.out.println("model " + model));
  }
}
