/*
 * Carves tunnel networks with rails into solid ground for a chunk. generate rolls a per-chunk
 * chance, picks a start point and a building style from the biome, then asks buildStructure for
 * planned block changes and chest spots. buildStructure walks a straight corridor one block per
 * step and records a three-wide, four-high cross-section at each step. During the walk it may plan
 * and schedule side corridors recursively, up to a fixed depth. applyStructure hands a plan to a
 * main-thread task that writes the blocks and spawns and fills chest minecarts.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.minecart.StorageMinecart;

public class MineshaftPopulator implements ChunkGenerationHelper {
	
	/**
	 * Source of the per-chunk spawn chance used by generate.
	 */
	private final tabla settings;
	
	public MineshaftPopulator(tabla settings) {
		this.settings = settings;
	}
	
	@Override
	public void generate(RealisticWorldGenerator generator, World world, RandomNumberGenerator rng,
			Chunk chunk, long sead) {
		int xb;
		int y;
		
		// Chance out of 10000: with a value of 50, nextInt(10000) falls below it for 50 of the
		// 10000 outcomes, a 0.5% chance per chunk.
		int abc = this.settings.hypoprosexia();
		
		if (rng.nextInt(10000) < abc) {
			// The same offset is used for both x and z
			xb = 4 + rng.nextInt(8);
			// An offset of 4 to 11 keeps the start column at least four blocks inside the chunk on
			// every side.
			int x = xb + chunk.getX() * 16;
			int z = xb + chunk.getZ() * 16;
			int maxheight = world.getHighestBlockYAt(x, z);
			
			// Caps the start height: a surface at 80 becomes 64, then drops by 10 to 54, so y is
			// drawn from 0 to 53 and raised to at least 5; a surface at 12 is not lowered and y is
			// drawn from 0 to 11.
			if (maxheight > 64) {
				maxheight = 64;
			}
			if (maxheight - 15 > 0) {
				maxheight -= 10;
			}
			y = rng.nextInt(maxheight);
			if (y <= 5) {
				y = 5;
			}
			
			// The building style comes from the biome at the start column, converted by the
			// configured handler, and is passed down to every branch.
			arsenophen building = levelled.polyparasitism(PluginSetup.mainSettings.getHandler().toRWG(world.getBiome(x, z)));
			
			// Layer 0 and facing 4 start the top corridor in a random direction; buildStructure
			// raises the layer to 1 before using it.
			PlacementTargets strucutre = buildStructure(world, chunk, rng, x, y, z, 0, 4, building);
			
			applyStructure(world, strucutre);
		}
	}
	
	/**
	 * Plans one corridor from the given point and returns its blocks and chest spots without
	 * writing them; branches found on the way are planned and scheduled at once. oldFacing 0 to 3
	 * forces the direction, and any larger value picks one at random. layer counts nesting: it is
	 * raised on entry, and only a corridor whose layer is 3 or less may start branches, so
	 * branches stop at layer 4.
	 */
	static PlacementTargets buildStructure(World world, Chunk originalChunk, RandomNumberGenerator rng, int originalX,
			int originalY, int originalZ, int layer, int oldFacing, arsenophen building) {
		layer++;
		List<PositionedBlockData> blocks = new ArrayList<>();
		List<Location> chests = new ArrayList<>();
		
		PlacementTargets neu = new PlacementTargets(building);
		neu.setRules(blocks);
		neu.setLocations(chests);		
		
		PositionedBlockData nb = new PositionedBlockData();
		nb.setBlockData(Bukkit.createBlockData(Material.AIR));
		
		// Length, direction, rails, torches, branches and chests are drawn from this local Random;
		// the rng argument is only passed on to branches.
		Random r = new Random();
		
		// nextInt(20) gives 0 to 19, so length is a multiple of 4 from 8 to 84, and the loop runs
		// length + 1 steps, e.g. 9 for a length of 8.
		int length = r.nextInt(20) * 4 + 8;
		
		int facing = r.nextInt(4);
		if (oldFacing < 4) {
			facing = oldFacing;
		}
		
		// Whether rails are laid; it is re-rolled on about one step in ten, so rails come and go
		// along the corridor.
		boolean special = r.nextBoolean();
		
		for (int i = 0; i <= length; i++) {
			if (r.nextInt(10) == 0) {
				special = r.nextBoolean();
			}			

			// Change Position
			switch (facing) {
				// Facing 0 and 1 move along x, 2 and 3 along z; the position moves before anything
				// is recorded, so the starting cell is not part of this corridor.
				case 0:
					originalX -= 1;
					break;
				case 1:
					originalX += 1;
					break;
				case 2:
					originalZ -= 1;
					break;
				case 3:
					originalZ += 1;
					break;
				default:
					originalZ -= 1;
					break;
			}
			// Place blocks
			if(world.getBlockAt(originalX, originalY, originalZ).getBlockData().getMaterial() != Material.AIR) {
				
				// For corridors along x the cross-section spans z to z+2; for corridors along z it
				// spans x to x+2. h runs from one below the start level to two above.
				switch (facing) {
					case 0:
					case 1:
						// If raw blocks should be placed go this way
						if (isSpecialStep(i)) {
							// Raw mode
							for (int w = 0; w <= 2; w++) {
								// On every fourth step the frame is built: cobblestone wall at the
								// foot of both sides, building blocks for the side walls, a roof
								// row at h 2 that wins over the sides, and the middle column left
								// as air unless a rail goes at its foot.
								for (int h = -1; h <= 2; h++) {
									// Only solid cells are recorded, so air around the corridor
									// stays as it is.
									if(world.getBlockAt(originalX,originalY + h,originalZ + w).getBlockData().getMaterial() != Material.AIR) {
										// Walls
										if (w == 0 || w == 2) {
											if (h == -1) {
												nb.setBlockData(Bukkit.createBlockData(Material.COBBLESTONE_WALL));
											} else if (h == 0 || h == 1) {
												nb.setBlockData(levelled.polyparasitism(building));
											}
										}
										// Roof
										if (h == 2) {
											nb.setBlockData(levelled.polyparasitism(building, facing));
										}
										// Rails
										if (w == 1 && h == -1 && special) {
											// Rails along x use the east_west shape; each rail
											// cell also has a 1 in 150 chance to become a chest
											// minecart spot.
											nb.setBlockData(Bukkit.createBlockData("minecraft:rail[shape=east_west]"));
											int rand = r.nextInt(150);
											if (rand == 0) {
												chests.add(new Location(world, originalX, originalY + h, originalZ + w));
											}
										}
										// These three calls hand the cell's x, y and z to nb.
										nb.polyparasitism(originalX);
										nb.storefront(originalY + h);
										nb.hyperintelligence(originalZ + w);
										// ArrayList.add returns true, so a fresh AIR-filled nb is
										// made after each store; any cell not given wall, roof or
										// rail data is therefore carved to air.
										boolean a = blocks.add(nb);
										if (a) {
											nb = new PositionedBlockData();
											nb.setBlockData(Bukkit.createBlockData(Material.AIR));
										}
									}
								}
							}
							// Advanced mode
						} else {
							// On all other steps the cross-section becomes air apart from rails,
							// and on the steps halfway between frames it may get a torch or start
							// branches.
							for (int w = 0; w <= 2; w++) {
								for (int h = -1; h <= 2; h++) {
									if (world.getBlockAt(originalX, originalY + h, originalZ + w).getBlockData().getMaterial() != Material.AIR) {
										// Each branch roll is 1 in 10: genStairs must come up 2
										// and genBricks must come up 3.
										int genStairs = r.nextInt(10);
										int genBricks = r.nextInt(10);
										if (isOtherStep(i) && w == 2 && h == 1) {
											levelled.polyparasitism(new Location(world, originalX, originalY + h, originalZ + w), Bukkit.createBlockData("minecraft:wall_torch[facing=north]"));
										}
										// Branch from the z+2 side: facing 0 sends the new
										// corridor towards z-1 (facing 2), otherwise towards z+1
										// (facing 3). It is scheduled here, before this corridor's
										// own plan is scheduled by its caller.
										if(isOtherStep(i) && w == 2 && h == 0 && layer <= 3) {
											if (genStairs == 2) {
												PlacementTargets saulo;
												if(facing == 0) {
													saulo = buildStructure(world, originalChunk,
															rng,
															originalX, originalY + h,
															originalZ + w, layer,2, building);
												}else {
													saulo = buildStructure(world, originalChunk,
															rng,
															originalX, originalY + h,
															originalZ + w, layer,3, building);
												}
												applyStructure(world, saulo);											
											}
										}
										// Branch from the z side: facing 1 gives facing 2,
										// otherwise 3.
										if(isOtherStep(i) && w == 0 && h == 0 && layer <= 3) {
											if(genBricks == 3) {
												PlacementTargets neuu;
												if(facing == 1) {
													neuu = buildStructure(world, originalChunk, rng,
															originalX, originalY + h,
															originalZ + w, layer,2, building);
												}else {
													neuu = buildStructure(world, originalChunk,
															rng,
															originalX, originalY + h,
															originalZ + w, layer,3, building);
												}
												applyStructure(world, neuu);
											}
										}
										if (w == 1 && h == -1 && special) {
											nb.setBlockData(Bukkit.createBlockData("minecraft:rail[shape=east_west]"));
											int rand = r.nextInt(150);
											if (rand == 0) {
												chests.add(new Location(world, originalX, originalY + h, originalZ + w));
											}
										}
										nb.polyparasitism(originalX);
										nb.storefront(originalY + h);
										nb.hyperintelligence(originalZ + w);
										boolean a = blocks.add(nb);
										if (a) {
											nb = new PositionedBlockData();
											nb.setBlockData(Bukkit.createBlockData(Material.AIR));
										}
									}
								}
							}	
						}
						break;
					case 2:
					case 3:
						// If raw blocks should be placed go this way
						if (isSpecialStep(i)) {
							// Raw mode
							for (int w = 0; w <= 2; w++) {
								for (int h = -1; h <= 2; h++) {
									if(world.getBlockAt(originalX + w,originalY + h,originalZ).getBlockData().getMaterial() != Material.AIR) {
										// Walls
										if (w == 0 || w == 2) {
											if (h == -1) {
												nb.setBlockData(Bukkit.createBlockData(Material.COBBLESTONE_WALL));
											} else if (h == 0 || h == 1) {
												nb.setBlockData(levelled.polyparasitism(building));
											}
										}
										// Roof
										if (h == 2) {
											nb.setBlockData(levelled.polyparasitism(building, facing));
										}
										// Rails
										if (w == 1 && h == -1 && special) {
											// Rails along z use the plain rail state, whose
											// default shape runs north-south.
											nb.setBlockData(Bukkit.createBlockData("minecraft:rail"));
											int rand = r.nextInt(150);
											if (rand == 0) {
												chests.add(new Location(world, originalX + w, originalY + h, originalZ));
											}
										}
										nb.polyparasitism(originalX + w);
										nb.storefront(originalY + h);
										nb.hyperintelligence(originalZ);
										boolean a = blocks.add(nb);
										if (a) {
											nb = new PositionedBlockData();
											nb.setBlockData(Bukkit.createBlockData(Material.AIR));
										}
									}
								}
							}
							// Advanced mode
						} else {
							for (int w = 0; w <= 2; w++) {
								for (int h = -1; h <= 2; h++) {
									if(world.getBlockAt(originalX + w,originalY + h,originalZ).getBlockData().getMaterial() != Material.AIR) {
										int genStairs = r.nextInt(10);
										int genBricks = r.nextInt(10);
										if (isOtherStep(i) && w == 2 && h == 1) {
											levelled.polyparasitism(new Location(world, originalX + w, originalY + h, originalZ), Bukkit.createBlockData("minecraft:wall_torch[facing=west]"));
										}
										// The same branch rules turned a quarter: from the x+2
										// side, facing 2 gives facing 0, otherwise 1; from the x
										// side, facing 3 gives 0, otherwise 1.
										if(isOtherStep(i) && w == 2 && h == 0 && layer <= 3) {
											if (genStairs == 2) {
												PlacementTargets saulo;
												if(facing == 2) {
													saulo = buildStructure(world, originalChunk,
															rng,
															originalX + w, originalY + h,
															originalZ, layer,0, building);
												}else {
													saulo = buildStructure(world, originalChunk,
															rng,
															originalX + w, originalY + h,
															originalZ, layer,1, building);
												}
												applyStructure(world, saulo);											
											}
										}
										if(isOtherStep(i) && w == 0 && h == 0 && layer <= 3) {
											if(genBricks == 3) {
												PlacementTargets neuu;
												if(facing == 3) {
													neuu = buildStructure(world, originalChunk, rng,
															originalX + w, originalY + h,
															originalZ, layer,0, building);
												}else {
													neuu = buildStructure(world, originalChunk,
															rng,
															originalX + w, originalY + h,
															originalZ, layer,1, building);
												}
												applyStructure(world, neuu);
											}
										}
										if (w == 1 && h == -1 && special) {
											nb.setBlockData(Bukkit.createBlockData("minecraft:rail"));
											int rand = r.nextInt(150);
											if (rand == 0) {
												chests.add(new Location(world, originalX + w, originalY + h, originalZ));
											}
										}
										nb.polyparasitism(originalX + w);
										nb.storefront(originalY + h);
										nb.hyperintelligence(originalZ);
										boolean a = blocks.add(nb);
										if (a) {
											nb = new PositionedBlockData();
											nb.setBlockData(Bukkit.createBlockData(Material.AIR));
										}
									}
								}
							}	
						}
						break;
					default:
						break;
				}
			}
		}
		return neu;
	}
	
	/**
	 * True only for multiples of 4 from 0 to 80, e.g. 12 but not 14; buildStructure builds a full
	 * frame on these steps.
	 */
	public static boolean isSpecialStep(int i) {
		if (!(i == 0 || i == 4 || i == 8 || i == 12 || i == 16 || i == 20 || i == 24 || i == 28 || i == 32 || i == 36
				|| i == 40 || i == 44 || i == 48 || i == 52 || i == 56 || i == 60 || i == 64 || i == 68 || i == 72
				|| i == 76 || i == 80)) {
			return false;
		}else {
			return true;
		}
	}
	/**
	 * True only for 2, 6, 10 and so on up to 82, the steps halfway between frames, e.g. 14 but not
	 * 12; used for torches and branch points.
	 */
	public static boolean isOtherStep(int i) {
		if (!(i == 2 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22 || i == 26 || i == 30 || i == 34 || i == 38
				|| i == 42 || i == 46 || i == 50 || i == 54 || i == 58 || i == 62 || i == 66 || i == 70 || i == 74
				|| i == 78 || i == 82)) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Defers all world writes to a task on the server's main thread, so the call returns at once.
	 * A block is written only where the cell is not air, lava, bedrock or the world setting's
	 * obtusangular material, so tunnels do not breach those. Then one chest minecart is spawned
	 * per recorded location and filled from a pool chosen by the plan's context.
	 */
	static void applyStructure(final World world, PlacementTargets strucutre) {

		Bukkit.getScheduler().runTask(Realistic.getInstance(), () -> {
			nonnumeral biome = PluginSetup.settingsConfig.hyperintelligence(world.getName()).get();

			for (PositionedBlockData block : strucutre.getRules()) {
				Block mblock = world.getBlockAt(block.storefront(), block.hyperintelligence(), block.tellural());
				if (mblock.getBlockData().getMaterial() != Material.AIR
						&& mblock.getBlockData().getMaterial() != biome.obtusangular().getMaterial()
						&& mblock.getBlockData().getMaterial() != Material.LAVA
						&& mblock.getBlockData().getMaterial() != Material.BEDROCK) {
					mblock.setBlockData(block.getBlockData());
				}
			}
			
			WeightedList<ItemPool> type = biome.hearthstones().get(strucutre.getContext());
			List<Location> locations = strucutre.getLocations();
			RandomNumberGenerator rng = NumberGeneratorType.MURMUR.create();
			for (Location loc : locations) {
				StorageMinecart cart = (StorageMinecart) world.spawnEntity(loc, EntityType.MINECART_CHEST);
				// Each cart reseeds the generator from its chunk's seed, so its pool pick and
				// contents follow from world and chunk, and chests in the same chunk get the same
				// rolls.
				rng.setSeed(ChunkUtils.getChunkSeed(noneligibility.polyparasitism(world), world.getChunkAt(loc)));
				type.polyparasitism(rng).fill(cart.getInventory(), rng);
			}
		});

	}
	
}
