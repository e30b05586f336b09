/*
 * Mod entry point. preInit loads the config, stores the ignore list and calls the sided proxy's
 * register, while postInit calls post. The static entity-class lists are filled lazily, once, by
 * processMobs the first time any egg is used, since GenericEgg checks built. processMobs walks
 * every registered entity and sorts each living one into buckets, and SpawnUtil later draws from
 * and prunes those lists.
 */
package net.calvetia.luckyegg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = LuckyEgg.modid, name = "LuckyEgg", acceptedMinecraftVersions = "[1.12.2]")
public class LuckyEgg {

    /**
     * Each sorted class goes either into BOSSLIST alone, or into MOBLIST plus exactly one of
     * HOSTILELIST (it implements IMob) or PEACEFULLIST. In this code the lists are only ever added
     * to by processMobs and shrunk by SpawnUtil.
     */
    public static List<Class> MOBLIST = new ArrayList<>();
    public static List<Class> BOSSLIST = new ArrayList<>();
    public static List<Class> HOSTILELIST = new ArrayList<>();
    public static List<Class> PEACEFULLIST = new ArrayList<>();
    @SidedProxy(clientSide = "net.calvetia.luckyegg.ClientProxy", serverSide = "net.calvetia.luckyegg.CommonProxy")
    public static CommonProxy proxy;
    @Mod.Instance(LuckyEgg.modid)
    public static LuckyEgg instance;
    public static final String modid = "luckyegg";
    int fear = 0;
    public static Configuration config;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        config = new Configuration(event.getSuggestedConfigurationFile());
        config.load();
        ignored.add("EntityPlayer");
        ignored.add("EntityButterfly");
        if (!config.hasCategory("Ignored Mobs")) {
            ConfigCategory cc = config.getCategory("ignored mobs");
            cc.setComment("If any mobs contain the string below, they will be ignored.");
        }
        // config.get returns the saved "ignore list" if present, otherwise it stores these
        // defaults. config.save then writes either result back to the file.
        ignored = Arrays.asList(config.get("ignored mobs", "ignore list", ignored.toArray(new String[ignored.size()])).getStringList());
        config.save();
        proxy.register();
    }

    static Logger logger = Logger.getLogger(LuckyEgg.class.getName());

    public static List<String> ignored = new ArrayList<>();

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {

        proxy.post();
    }
    /**
     * Set at the start of processMobs rather than the end, so a partial run still counts as built.
     * A second call would append every class to the lists again, so processMobs must run only
     * once.
     */
    static boolean built = false;

    public static void processMobs(World world) {
        Class clazz;
        built = true;
        // Skips registry names whose class lookup gives null, and classes whose name contains
        // "EntityThrowingRock".
        for (ResourceLocation entry : EntityList.func_180124_b()) {
            try {
                clazz = EntityList.getClass(entry);
                if (clazz != null && !clazz.getName().contains("EntityThrowingRock")) {
                    // Only proper subclasses of EntityLiving are sorted; EntityLiving itself and
                    // any non-living entity class are skipped.
                    if (!EntityLiving.class.isAssignableFrom(clazz)) {
                        continue;
                    } else if (clazz == EntityLiving.class) {
                        continue;
                    }
                    boolean ignore = false;
                    // Ignore entries match as substrings of the fully qualified class name. For
                    // example, an entry "Bat" would skip any class whose name contains "Bat",
                    // package included.
                    for (String str : ignored) {
                        if (clazz.getName().contains(str)) {
                            ignore = true;
                            break;
                        }
                    }
                    if (ignore) {
                        continue;
                    }
                    // Names containing "npc" in any case short-circuit past isBoss, so those
                    // classes are never instantiated here and always count as ordinary mobs.
                    if (!clazz.getName().toLowerCase().contains("npc") && isBoss(clazz, world)) {
                        BOSSLIST.add(clazz);
                    } else {
                        MOBLIST.add(clazz);
                        if (IMob.class.isAssignableFrom(clazz)) {
                            HOSTILELIST.add(clazz);
                        } else {
                            PEACEFULLIST.add(clazz);
                        }
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Decides the boss bucket in two stages: fixed name substrings for classes under one
     * package-name match, then a generic test on a live instance for everything else.
     */
    public static boolean isBoss(final Class clazz, World world) {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        String str = clazz.getName();
        // These are substring tests on the full class name, so a short entry also catches every
        // longer name containing it, and the first match returns true.
        if (str.contains("orespawn")) {
            if (str.contains("ThePrince")) {
                return true;
            }
            if (str.contains("ThePrincess")) {
                return true;
            }
            if (str.contains("ThePrinceTeen")) {
                return true;
            }
            if (str.contains("ThePrinceAdult")) {
                return true;
            }
            if (str.contains("Dragon")) {
                return true;
            }
            if (str.contains("EmperorScorpion")) {
                return true;
            }
            if (str.contains("Basilisk")) {
                return true;
            }
            if (str.contains("Mothra")) {
                return true;
            }
            if (str.contains("Spyro")) {
                return true;
            }
            if (str.contains("WormLarge")) {
                return true;
            }
            if (str.contains("Alien")) {
                return true;
            }
            if (str.contains("WaterDragon")) {
                return true;
            }
            if (str.contains("Kraken")) {
                return true;
            }
            if (str.contains("Cephadrome")) {
                return true;
            }

            if (str.contains("TrooperBug")) {
                return true;
            }

            if (str.contains("SpitBug")) {
                return true;
            }

            if (str.contains("PitchBlack")) {
                return true;
            }

            if (str.contains("Alosaurus")) {
                return true;
            }
            if (str.contains("Nastysaurus")) {
                return true;
            }

            if (str.contains("TRex")) {
                return true;
            }
            if (str.contains("Kyuubi")) {
                return true;
            }
            if (str.contains("Robot2")) {
                return true;
            }
            if (str.contains("Robot4")) {
                return true;
            }
            if (str.contains("Triffid")) {
                return true;
            }
            if (str.contains("Godzilla")) {
                return true;
            }
            if (str.contains("Vortex")) {
                return true;
            }
            if (str.contains("Irukandji")) {
                return true;
            }
            if (str.contains("Mantis")) {
                return true;
            }
            if (str.contains("HerculesBeetle")) {
                return true;
            }
            if (str.contains("TheKing")) {
                return true;
            }
            if (str.contains("TheQueen")) {
                return true;
            }
            if (str.contains("SeaViper")) {
                return true;
            }
            if (str.contains("SeaMonster")) {
                return true;
            }
            if (str.contains("Molenoid")) {
                return true;
            }

            if (str.contains("CaterKiller")) {
                return true;
            }
            if (str.contains("Hammerhead")) {
                return true;
            }
            if (str.contains("BandP")) {
                return true;
            }
            if (str.contains("SpiderRobot")) {
                return true;
            }
            if (str.contains("GiantRobot")) {
                return true;
            }
            if (str.contains("AntRobot")) {
                return true;
            }
            if (str.contains("Crab")) {
                return true;
            }
        }

// GENERIC BELOW  
        try {
            // Builds a throwaway instance in the given world only to read func_184222_aU, and
            // returns its negation; nothing here adds the instance to the world. The cast relies
            // on processMobs having already checked EntityLiving.
            EntityLiving living = (EntityLiving) EntityList.func_191304_a(clazz, world);
            return !living.func_184222_aU();
        } catch (Exception ex) {
            // A failed Exception is logged and the class falls back to non-boss. An Error is not
            // caught here and reaches processMobs's catch, which drops the entity.
            Logger.getLogger(LuckyEgg.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

}
