package valroNo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One serialized map level of 100x100 cells. All grids are indexed [x][y] from 0 to 99.
 */
public class MapFile implements Serializable
{
	ArrayList[][] grille = new ArrayList[100][100]; //contient les entités se situant initialement à un endroit (x,y) spécifique
	int[][] mapGrid = new int[100][100];
	int[][] bloodGrid = new int[100][100];
	boolean[][] memoTerrainGrid = new boolean[100][100];
	boolean[][] trousPlafondGrid = new boolean[100][100];
	/**
	 * Raw ArrayList; its element type is not fixed here.
	 */
	ArrayList entitesTombeesXYZ = new ArrayList();
	Ground[][] groundsGrid = new Ground[100][100];
	
	String mapName="";
	String mapNameE="";
}
