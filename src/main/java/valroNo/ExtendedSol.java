/*
 * Fills an inclusive rectangle of groundsGrid from (coorX, coorY), etendueX+1 wide and etendueY+1
 * tall, with one shared Ground object.
 */
package valroNo;

public class ExtendedSol {
    public ExtendedSol(Ground[][] groundsGrid, int coorX, int coorY,
        int etendueX, int etendueY, String tile, int sonPas,
        boolean interieur) {
        Ground sol = new Ground(tile, sonPas, interieur);
        int coY = coorY;

        for (int x = 0; x <= etendueX; x++) {
            coY = coorY;

            for (int y = 0; y <= etendueY; y++) {
                groundsGrid[coorX][coY] = sol;
                coY++;
            }

            coorX++;
        }
    }
}
