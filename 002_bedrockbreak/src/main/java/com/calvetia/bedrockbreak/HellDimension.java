/*
 * Defines a second fixed dimension with the same method set as HeavenDimension, but with its own
 * blocks, Biomes constant and spawn at (0, 13, 0). func_186060_c seeds an EndGenerationSettings
 * generator with that spawn. Each spawn lookup returns SPAWN regardless of arguments. The sky and
 * fog colours scale by the world's func_72826_c value, and the other overrides return constants
 * that partly differ from the heaven ones.
 */
package com.calvetia.bedrockbreak;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.provider.BiomeProviderType;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.ChunkGeneratorType;
import net.minecraft.world.gen.EndGenerationSettings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;

public class HellDimension extends Dimension
{

    /**
     * Shared by getSpawnPoint, func_206920_a, func_177496_h, func_206921_a and the generator
     * settings, so one edit here moves them all.
     */
    final public static BlockPos SPAWN = new BlockPos(0, 13, 0);
    final public static BlockPos RETURN = new BlockPos(17, 41, -2);

    public HellDimension(World worldIn, DimensionType dimension)
    {
        super(worldIn, dimension);
    }

    public ChunkGenerator<?> func_186060_c()
    {
        // The settings are filled in before create so the generator sees both block states and the
        // spawn position.
        EndGenerationSettings genSettings = ChunkGeneratorType.field_206913_d.func_205483_a();
        genSettings.func_214969_a(Blocks.field_196814_hQ.func_176223_P());
        genSettings.func_214970_b(Blocks.field_150353_l.func_176223_P());
        // func_177496_h returns SPAWN, so the generator's position is (0, 13, 0).
        genSettings.func_205538_a(this.func_177496_h());
        // The biome provider is configured with the one constant Biomes.field_76778_j.
        return ChunkGeneratorType.field_206913_d.create(this.field_76579_a, BiomeProviderType.field_205461_c.func_205457_a(BiomeProviderType.field_205461_c.func_205458_a().func_205436_a(Biomes.field_76778_j)), genSettings);
    }

    public float func_76563_a(long worldTime, float partialTicks)
    {
        // Returns 0 regardless of time or partial tick.
        return 0.0f;
    }

    @Nullable
    @OnlyIn(Dist.CLIENT)
    public float[] func_76560_a(float celestialAngle, float partialTicks)
    {
        return null;
    }

    @OnlyIn(Dist.CLIENT)
    public Vec3d func_76562_b(float celestialAngle, float partialTicks)
    {
        // With f ending at 1, the constants are returned as they are. With f at 0, they are cut to
        // 0.06, 0.06 and 0.09 of themselves.
        float f = MathHelper.func_76134_b(celestialAngle * ((float) Math.PI * 2F)) * 2.0F + 0.5F;
        f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
        float f1 = 0.7529412F;
        float f2 = 0.84705883F;
        float f3 = 1.0F;
        f1 = f1 * (f * 0.94F + 0.06F);
        f2 = f2 * (f * 0.94F + 0.06F);
        f3 = f3 * (f * 0.91F + 0.09F);
        return new Vec3d(f1, f2, f3);
    }

    @OnlyIn(Dist.CLIENT)
    public Vec3d getSkyColor(BlockPos pos, float partialTicks)
    {
        float angle = this.field_76579_a.func_72826_c(partialTicks);
        float celestialAngle = MathHelper.func_76134_b(angle * ((float) Math.PI * 2F)) * 2.0F + 0.5F;
        celestialAngle = MathHelper.func_76131_a(celestialAngle, 0.0F, 1.0F);
        // Shifts the bounded value from 0..1 into 0.5..1, so the sky keeps at least half of the
        // blend colour.
        celestialAngle = (celestialAngle + 1.0f) / 2.0f;
        int i = ForgeHooksClient.getSkyBlendColour(this.field_76579_a, pos);
        // The 0xRRGGBB blend colour is split into channels scaled to 0..1. Example: 0xFF4000 with
        // a factor of 1 gives (1.0, about 0.25, 0).
        float r = ((i >> 16) & 0xFF) / 255.0F;
        float g = ((i >> 8) & 0xFF) / 255.0F;
        float b = (i & 0xFF) / 255.0F;
        r = r * celestialAngle;
        g = g * celestialAngle;
        b = b * celestialAngle;
        return new Vec3d(r, g, b);
    }

    public boolean func_191066_m()
    {
        // Returns false here, where HeavenDimension returns true.
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_76561_g()
    {
        return true;
    }

    public boolean func_76567_e()
    {
        return true;
    }

    public boolean func_76569_d()
    {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public float func_76571_f()
    {
        // Returns 512, against 2 in HeavenDimension.
        return 512f;
    }

    public BlockPos getSpawnPoint()
    {
        return SPAWN;
    }

    @Nullable
    public BlockPos func_206920_a(ChunkPos chunkPos, boolean checkSpawn)
    {
        // Chunk position and flag are ignored, and the answer is always SPAWN.
        return SPAWN;
    }

    public BlockPos func_177496_h()
    {
        return SPAWN;
    }

    @Nullable
    public BlockPos func_206921_a(int x, int z, boolean p_206921_3_)
    {
        // x, z and the flag are ignored, and the answer is always SPAWN.
        return SPAWN;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_76568_b(int x, int z)
    {
        return false;
    }

}
