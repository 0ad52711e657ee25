/*
 * Carves a randomly wandering river of water tiles across the world grid, starting from the edge
 * opposite the given start. The constructor picks a direction from that edge, or from
 * orientSousTerre when a generator is supplied. It then steps cell by cell, widening each step
 * with random neighbours, until x or y reaches 9 or 90 or 200 steps pass. Sideways drift comes
 * from variationX and variationY, whose tendance fields bias successive turns.
 */
package valroNo;

public class Riviere {

	GenAleaDonjon generateur;

	public Riviere(Monde monde, int startX, int startY, GenAleaDonjon generateur, int orientSousTerre) {
		this.generateur = generateur;

		Water wat = new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif",
				"./images/surfaces/water1.gif");

		// la rivière part du bord opposé
		if (startY == 89) {
			startY = 10;
		} else if (startY == 10) {
			startY = 89;
		}
		if (startX == 89) {
			startX = 10;
		} else if (startX == 10) {
			startX = 89;
		}

		monde.grille[startX][startY].add(wat);

		int x = startX;
		int y = startY;

		int signX = 0;
		int signY = 0;

		int orient = 0;
		// Only a start on row or column 10 or 89 sets a direction; for example, startX 89 gives
		// orient 4 and signX -1, so the river flows toward lower x.
		if (startY == 89) {
			signY = -1;
			orient = 8;
		}
		if (startY == 10) {
			signY = 1;
			orient = 2;
		}
		if (startX == 89) {
			signX = -1;
			orient = 4;
		}
		if (startX == 10) {
			signX = 1;
			orient = 6;
		}
		// A nonzero orientSousTerre replaces the edge direction, but only when a generator was
		// passed.
		if (orientSousTerre != 0 && this.generateur != null) {
			orient = orientSousTerre;
			if (orient == 8) {
				signY = -1;
			}
			if (orient == 2) {
				signY = 1;
			}
			if (orient == 4) {
				signX = -1;
			}
			if (orient == 6) {
				signX = 1;
			}
		}

		x = startX + signX; // On y va.
		y = startY + signY;

		int oldX = x;
		int oldY = y;
		int varX = 0;
		int varY = 0;
		int offsetX1 = 0;
		int offsetY1 = 0;
		int offsetX2 = 0;
		int offsetY2 = 0;

		// Caps the walk at 200 steps, since sideways drift can keep the path off the stop lines.
		int compteurLimite = 0;

		while (x != 90 && x != 9 && y != 90 && y != 9 && compteurLimite < 200) {
			compteurLimite++;
			// on met à jour la dernière tuile
			monde.grille[x][y].add(wat);
			offsetX1 = variationPURE();
			offsetY1 = variationPURE();
			offsetX2 = variationPURE();
			offsetY2 = variationPURE();
			// Each step also marks up to three cells one away; offsets landing on 9 or 90 are
			// skipped.
			if (x + offsetX1 != 90 && x + offsetX1 != 9) {
				monde.grille[x + offsetX1][y].add(wat);
			}
			if (y + offsetY1 != 90 && y + offsetY1 != 9) {
				monde.grille[x][y + offsetY1].add(wat);
			}
			if (x + offsetX2 != 90 && x + offsetX2 != 9 && y + offsetY2 != 90 && y + offsetY2 != 9) {
				monde.grille[x + offsetX2][y + offsetY2].add(wat);
			}

			// on fait un tour
			if (orient == 6) {
				varY = variationY();
				varX = 1;
			}
			if (orient == 4) {
				varY = variationY();
				varX = -1;
			}
			if (orient == 2) {
				varX = variationX();
				varY = 1;
			}
			if (orient == 8) {

				varX = variationX();
				varY = -1;
			}

			// on met à jour les positions
			x = oldX + varX;
			y = oldY + varY;
			oldX = x;
			oldY = y;

		}

	}

	/**
	 * Both start unbiased; each call shifts its tendance by 5, clamped to 25..75.
	 */
	int tendanceX = 50;
	int tendanceY = 50;

	public int variationX() {
		int rep = 0;
		// With tendanceX 50, a roll above 50 returns -1 and lowers tendanceX to 45, making another
		// -1 more likely.
		if (Math.random() * 100 + 1 > tendanceX) {
			rep = -1;
			tendanceX -= 5;
		} else {
			rep = 1;
			tendanceX += 5;
		}
		if (tendanceX < 25)
			tendanceX = 25;
		if (tendanceX > 75)
			tendanceX = 75;

		return rep;
	}

	public int variationY() {
		int rep = 0;
		if (Math.random() * 100 + 1 > tendanceY) {
			rep = -1;
			tendanceY -= 5;
		} else {
			rep = 1;
			tendanceY += 5;
		}
		if (tendanceY < 25)
			tendanceY = 25;
		if (tendanceY > 75)
			tendanceY = 75;
		return rep;
	}

	public int variationPURE() {
		int rep = 0;
		// Unbiased ±1 with no state, used for the widening offsets.
		if (Math.random() * 100 + 1 > 50) {
			rep = -1;
		} else {
			rep = 1;
		}
		return rep;
	}
}
