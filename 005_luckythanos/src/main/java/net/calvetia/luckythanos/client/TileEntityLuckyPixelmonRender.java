/*
 * Block renderer that draws each group of the tile's model from ModelRegistry, bound to a texture
 * chosen by the tile's type. A non-zero breakProgress makes it draw a deep copy of each group
 * instead, with vertices blended linearly toward the type's "break" group. Frame time measured
 * from the wall clock slowly lowers small progress values back toward zero. Interpolation uses
 * static scratch fields, so their values only matter during one call.
 */
package net.calvetia.luckythanos.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;
import net.calvetia.luckythanos.LuckyThanosMod;
import net.calvetia.luckythanos.client.model.obj.Face;
import net.calvetia.luckythanos.client.model.obj.GroupObject;
import net.calvetia.luckythanos.client.model.obj.TextureCoordinate;
import net.calvetia.luckythanos.client.model.obj.Vertex;
import net.calvetia.luckythanos.common.TileEntityLuckyPixelmon;

import org.lwjgl.opengl.GL11;

/**
 * Draws the model for te.type. Non-"break" groups morph toward the type's "break" group by
 * breakProgress. Morphed copies are cached per group in morphedGroups and break targets per type in breakGroups, so
 * all tiles of one type share them.
 */
public class TileEntityLuckyPixelmonRender extends TileEntitySpecialRenderer<TileEntityLuckyPixelmon>{
	/**
	 * Replaced at the start of every render, so the initial value is only a default.
	 */
	ResourceLocation texture = new ResourceLocation(LuckyThanosMod.MODID, "textures/lucky.png");
	int listID = -1;
	Map<GroupObject, GroupObject> morphedGroups = new HashMap<GroupObject, GroupObject>();
	Map<String, GroupObject> breakGroups = new HashMap<String, GroupObject>();
	/**
	 * One timestamp is shared by every tile this renderer draws. A second tile in the same frame
	 * therefore sees almost no elapsed time.
	 */
	long lastTick = System.currentTimeMillis();
	@Override
    public void  func_192841_a(TileEntityLuckyPixelmon te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// For example, type "thanos" binds luckythanos:textures/thanos.png.
		texture = new ResourceLocation(LuckyThanosMod.MODID, "textures/"+te.type+".png");
		long thisTick = System.currentTimeMillis();
		// Elapsed seconds since the previous render, clamped to [0, 1]; a 16 ms gap gives 0.016.
		double tickTime = Math.max(0, Math.min(1, (thisTick-lastTick)/1000d));
		lastTick = thisTick;
		for(GroupObject go : ModelRegistry.getModel(te.type)) {
			// Groups named with "break" are never drawn. The first one met for a type is only
			// remembered as the morph target.
			if(!go.name.contains("break")) {
				// At progress 0 the shared source group is drawn as-is.
				if(te.breakProgress != 0) {
					// The copy is made once per group and then changed in place, leaving the model
					// returned by ModelRegistry untouched.
					if(!morphedGroups.containsKey(go)) {
						morphedGroups.put(go, copyGo(go));
					}
					// If the break group comes later in the model's group list, it is unknown on
					// the first frame for that type, so the copy is drawn unchanged until it is
					// recorded.
					if(breakGroups.containsKey(te.type)) {
						interpolateBetweenGroups(morphedGroups.get(go), breakGroups.get(te.type), go, te.breakProgress);
						// Only progress inside (0, 0.090901) decays. At 60 fps each frame removes
						// 0.016 / 2000 = 0.000008, so progress of 0.05 takes about 6250 frames, or
						// roughly 104 seconds, to reach 0.
						if(te.breakProgress > 0 && te.breakProgress < .090901F) {
							te.breakProgress = (float) Math.min(1, Math.max(0, te.breakProgress - (tickTime/2000)));
						}
					}
					go = morphedGroups.get(go);
				}
				
				GL11.glPushMatrix();
				// Moves the origin to the block's horizontal center on its top face.
				GL11.glTranslated(x + 0.5D, y + 1D, z + 0.5D);
				// A tile rotation of 90 means no turn around y.
				GL11.glRotated(te.rotation - 90, 0, 1, 0);
				Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
				go.render();
				GL11.glPopMatrix();
			} else if(!breakGroups.containsKey(te.type)) {
				breakGroups.put(te.type, go);
			}
		}
    }

	/**
	 * Scratch vertex reused by every interpolation for the movement-distance test.
	 */
	static Vertex change = new Vertex(0, 0, 0);
	/**
	 * Deep-copies faces, vertices, normals and texture coordinates (including w). Interpolation
	 * can then replace entries in the copy without touching the group held by ModelRegistry.
	 */
	public GroupObject copyGo(GroupObject go) {
		GroupObject ret = new GroupObject(go.name);
		ret.glDrawingMode = go.glDrawingMode;
		for(Face f : go.faces) {
			Face newFace = new Face();
			newFace.vertices = new Vertex[f.vertices.length];
			newFace.textureCoordinates = new TextureCoordinate[f.textureCoordinates.length];
			newFace.vertexNormals = new Vertex[f.vertexNormals.length];
			if(f.faceNormal != null) {
				newFace.faceNormal = new Vertex(f.faceNormal.x, f.faceNormal.y, f.faceNormal.z);
			}
			for(int i = 0; i < f.vertices.length; i++) {
				Vertex v = new Vertex(f.vertices[i].x, f.vertices[i].y, f.vertices[i].z);
				newFace.vertices[i] = v;
			}
			for(int i = 0; i < f.vertexNormals.length; i++) {
				Vertex v = new Vertex(f.vertexNormals[i].x, f.vertexNormals[i].y, f.vertexNormals[i].z);
				newFace.vertexNormals[i] = v;
			}
			for(int i = 0; i < f.textureCoordinates.length; i++) {
				TextureCoordinate v = new TextureCoordinate(f.textureCoordinates[i].u, f.textureCoordinates[i].v, f.textureCoordinates[i].w);
				newFace.textureCoordinates[i] = v;
			}
			ret.faces.add(newFace);
		}
		return ret;
	}
	
	/**
	 * Face i of applyTo is paired with face i of next and last, using the last face when either
	 * has fewer faces. Vertices are paired by index, so those faces need at least as many
	 * vertices, normals and texture coordinates as applyFace. Each value becomes last + (next -
	 * last) * distance; last.x 0, next.x 2 and distance 0.25 give 0.5.
	 */
	public void interpolateBetweenGroups(GroupObject applyTo, GroupObject next, GroupObject last, double distance) {
		int faceCount = applyTo.faces.size();
		for(int i = 0; i < faceCount; i++) {
			applyFace = applyTo.faces.get(i);
			nextFace = next.faces.get(Math.min(next.faces.size()-1, i));
			lastFace = last.faces.get(Math.min(last.faces.size()-1, i));
			int vertCount = applyFace.vertices.length;
			for(int j = 0; j < vertCount; j++) {
				nextVertex = nextFace.vertices[j];
				lastVertex = lastFace.vertices[j];
				nextNormal = nextFace.vertexNormals[j];
				lastNormal = lastFace.vertexNormals[j];
				nextTextureCoordinate = nextFace.textureCoordinates[j];
				lastTextureCoordinate = lastFace.textureCoordinates[j];
				
				change.set(nextVertex.x-lastVertex.x, nextVertex.y-lastVertex.y, nextVertex.z-lastVertex.z);
				// Vertices that move 0.01 or less keep their current position, normal and texture
				// coordinate.
				if(change.length() > 0.01) {
					applyFace.vertices[j] = getVertex((float)(lastVertex.x+(nextVertex.x-lastVertex.x)*distance), (float)(lastVertex.y+(nextVertex.y-lastVertex.y)*distance), (float)(lastVertex.z+(nextVertex.z-lastVertex.z)*distance), faceCount*vertCount);
					// Normals are blended linearly and not renormalized.
					applyFace.vertexNormals[j] = getVertex((float)(lastNormal.x+(nextNormal.x-lastNormal.x)*distance), (float)(lastNormal.y+(nextNormal.y-lastNormal.y)*distance), (float)(lastNormal.z+(nextNormal.z-lastNormal.z)*distance), faceCount*vertCount);
					// The blended coordinate has only u and v; any w from the copy is dropped.
					applyFace.textureCoordinates[j] = getTextureCoordinate((float)(lastTextureCoordinate.u+(nextTextureCoordinate.u-lastTextureCoordinate.u)*distance), (float)(lastTextureCoordinate.v+(nextTextureCoordinate.v-lastTextureCoordinate.v)*distance), faceCount*vertCount);
				}
			}
			// Runs for every face, so both paired faces need a face normal.
			applyFace.faceNormal = getVertex((float)(lastFace.faceNormal.x+(nextFace.faceNormal.x-lastFace.faceNormal.x)*distance), (float)(lastFace.faceNormal.y+(nextFace.faceNormal.y-lastFace.faceNormal.y)*distance), (float)(lastFace.faceNormal.z+(nextFace.faceNormal.z-lastFace.faceNormal.z)*distance), faceCount*vertCount);
		}
	}
	/**
	 * The count argument is ignored; every call allocates a new vertex.
	 */
	private Vertex getVertex(float x, float y, float z, int vertCount)
    {
        return new Vertex(x, y, z);
    }

    /**
     * The count argument is ignored here too.
     */
    private TextureCoordinate getTextureCoordinate(float u, float v, int vertCount)
    {
        return new TextureCoordinate(u, v);
    }
    /**
     * Scratch references reassigned in each iteration of interpolateBetweenGroups; they hold no
     * meaning between calls.
     */
    static Face applyFace, nextFace, lastFace, firstFace;
    static Vertex nextVertex, lastVertex, nextNormal, lastNormal, firstVertex, firstNormal;
    static TextureCoordinate nextTextureCoordinate, lastTextureCoordinate;
}
