/*
 * Builds a fresh world before each test, then checks geometry and hostility through the game's own
 * calls. monde() swaps in a 100 by 100 grid of empty cells and moves the player to its centre, so
 * every test starts from (50,50) on an otherwise empty map. place, humain and mur keep an entity's
 * coordinates and its grid cell in step. Hostility tests call calculOrientation and radar first,
 * because the checks read what each creature currently sees.
 */
package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Bresenham (lines of sight, creature vision), CasusBelli (owners, guards and friends turning
 * hostile) and Anim_Tir_Multi (a creature's missile), through Monde, Creature, Personnage and
 * Spell. Headless: a bare world with an empty grid, sound paused.
 */
public class CombatHelpersTest {

	CryptRL jeu;
	Monde m;
	Personnage perso;

	@BeforeEach
	void monde() {
		jeu = new CryptRL();
		jeu.sonsBol = false;
		jeu.threadSonAmbiance = new ThreadSonAmbiance(0f, jeu); // never started
		PanneauJeu pj = new PanneauJeu(jeu);
		pj.terrainPanel = new TerrainPanel(jeu);
		m = jeu.monde;
		m.jeuPan = pj;
		// Every cell must be a list, not null: place, mur and the world calls below all index
		// cells directly.
		m.grille = new ArrayList[100][100];
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 100; y++)
				m.grille[x][y] = new ArrayList();
		perso = m.perso;
		// place first removes the player from the cell its old coordinates name. On this fresh
		// grid that removal finds nothing, but those coordinates must still fall within 0..99.
		place(perso, 50, 50);
	}

	/**
	 * Removing before moving keeps an entity in exactly one cell. The remove has to use the
	 * coordinates held before the move, so it must come first.
	 */
	void place(Entite e, int x, int y) {
		m.grille[e.getCooX()][e.getCooY()].remove(e);
		e.setCooX(x);
		e.setCooY(y);
		m.grille[x][y].add(e);
	}

	/**
	 * The species string fills the first three text arguments, so one value such as garde or
	 * fermier sets all three.
	 */
	Human_Category humain(String espece, int x, int y) {
		Human_Category h = new Human_Category(m, false, espece, espece, espece, false, "Creature", true, "", "", "");
		place(h, x, y);
		return h;
	}

	/**
	 * Unlike place, nothing is removed first: a new wall is in no cell yet.
	 */
	Wall mur(int x, int y) {
		Wall w = new Wall(false, "mur", "mur", "wall", "Obstacle", true, "", "");
		w.setCooX(x);
		w.setCooY(y);
		m.grille[x][y].add(w);
		return w;
	}

	/**
	 * Point counts follow the longer axis. To (+4,-2), n=4 and five points come back. At step 1
	 * the ideal line is at (51,49.5), so y may be 49 or 50 but nothing farther.
	 */
	@Test
	void linesRunFromStartToEndInEveryOctantAndAreFresh() {
		Point p1 = new Point(50, 50);
		for (int dx = -6; dx <= 6; dx++)
			for (int dy = -6; dy <= 6; dy++) {
				Point p2 = new Point(50 + dx, 50 + dy);
				Point[] t = Bresenham.bresenham_line(p1, p2);
				int n = Math.max(Math.abs(dx), Math.abs(dy));
				assertEquals(n + 1, t.length, "length to " + p2);
				assertEquals(p1, t[0]);
				assertEquals(p2, t[n]);
				for (int i = 1; i <= n; i++) {
					// one step along the major axis, closest cell to the ideal line
					assertTrue(Math.abs(t[i].x - t[i - 1].x) <= 1 && Math.abs(t[i].y - t[i - 1].y) <= 1, "gap to " + p2);
					assertTrue(Math.abs(50 + (double) i * dx / n - t[i].x) <= 0.5 && Math.abs(50 + (double) i * dy / n - t[i].y) <= 0.5, "off the line to " + p2);
				}
				// The int overload must give the same cells as the Point overload.
				assertArrayEquals(t, Bresenham.bresenham_line(50, 50, 50 + dx, 50 + dy));
			}
		// callers keep the array across later calls: each call gives new points
		assertNotSame(Bresenham.bresenham_line(p1, p1)[0], Bresenham.bresenham_line(p1, p1)[0]);
	}

	/**
	 * The distance is cut down to an integer before the comparison. (4,4) lies 5.65 away, counts
	 * as 5, and passes for range 5 but not 4. (3,4) is exactly 5.
	 */
	@Test
	void inRangeTruncatesTheEuclideanDistance() {
		Point o = new Point(50, 50);
		assertTrue(Bresenham.inRange(o, new Point(53, 54), 5));
		assertFalse(Bresenham.inRange(o, new Point(53, 54), 4));
		assertTrue(Bresenham.inRange(o, new Point(54, 54), 5)); // 5.65
		assertFalse(Bresenham.inRange(o, new Point(54, 54), 4));
		assertTrue(Bresenham.inRange(o, new Point(47, 47), 4)); // 4.24
	}

	@Test
	void playerLineOfSightIsCutOnlyByAWallOnTheLine() {
		int[][] cibles = { { 4, 2 }, { -4, 2 }, { 4, -2 }, { -4, -2 }, { 2, 4 }, { -2, 4 }, { 2, -4 }, { -2, -4 } };
		for (int[] c : cibles) {
			// The world is rebuilt for each target so that walls from the previous target do not
			// stay.
			monde();
			Human_Category h = humain("garde", 50 + c[0], 50 + c[1]);
			// the middle cell lies exactly on the line; the one beside it across the minor axis does not
			int mx = 50 + c[0] / 2, my = 50 + c[1] / 2;
			boolean plat = Math.abs(c[0]) > Math.abs(c[1]);
			// For (4,2) the x axis is longer, so the side wall goes at (52,52), one row off the
			// middle cell (52,51). That wall must leave the line clear.
			Wall cote = mur(plat ? mx : mx + 1, plat ? my + 1 : my);
			m.updateAR_EntitesVuesParPerso();
			assertTrue(perso.entitesVuesAR.contains(h), "clear line to " + c[0] + "," + c[1]);
			mur(mx, my);
			m.updateAR_EntitesVuesParPerso();
			assertFalse(perso.entitesVuesAR.contains(h), "wall on the line to " + c[0] + "," + c[1]);
		}
	}

	@Test
	void creatureFacingADiagonalSeesItsHalfPlaneOnly() {
		Human_Category h = humain("garde", 50, 50);
		int[][] faces = { { -1, 1 }, { 1, 1 }, { -1, -1 }, { 1, -1 } }; // SO, SE, NO, NE
		for (int[] f : faces) {
			h.calculOrientation(new Point(50 + f[0], 50 + f[1]));
			for (int dx = -2; dx <= 2; dx++)
				for (int dy = -2; dy <= 2; dy++) {
					if (dx == 0 && dy == 0)
						continue;
					place(perso, 50 + dx, 50 + dy);
					h.radar(m);
					// The player is seen exactly when the offset lies on the facing side or on the
					// line across it. Facing (1,1), the player at (2,-2) gives 0 and is seen; at
					// (-1,0) it gives -1 and is not.
					assertEquals(dx * f[0] + dy * f[1] >= 0, h.getObjetsVusParCreature().contains(perso),
							"facing " + f[0] + "," + f[1] + ", player at " + dx + "," + dy);
				}
		}
	}

	@Test
	void ownerWhoSeesThePlayerTakeItsItemTurnsHostile() {
		Human_Category fermier = humain("fermier", 53, 50);
		Human_Category passant = humain("garde", 53, 51);
		Outil lanterne = new Outil(false, "lanterne", "Une lanterne", "A lantern", 0, "Objet", true, "");
		Outil caillou = new Outil(false, "caillou", "Un caillou", "A pebble", 0, "Objet", true, "");
		fermier.getPossessionsAR().add(lanterne);
		m.grille[50][50].add(lanterne);
		m.grille[50][50].add(caillou);
		perso.setEncCapacity(100);
		perso.setMaxHitPts(100);
		perso.setCurrentHitPts(100); // alive through the world turn
		perso.setOrdreString("get");
		// speed 2: the first pick-up ends a world turn, the second one does not
		perso.setDureeEffetSpeed(5);
		perso.setRapidite(2);

		// The pebble belongs to no one, so picking it up turns no creature hostile.
		perso.retourDeSelectionAuSol(caillou, null);
		assertTrue(perso.equipementVect.contains(caillou));
		assertFalse(fermier.estUnEnnemi(perso, false), "unowned item");

		// both creatures have moved during the turn: they look at the player again
		for (Human_Category h : new Human_Category[] { fermier, passant }) {
			h.calculOrientation(new Point(50, 50));
			h.radar(m);
			assertTrue(h.getObjetsVusParCreature().contains(perso));
		}
		// The lantern is in the farmer's possessions and the farmer sees the player. The guard
		// sees the act too but owns nothing, so only the farmer turns.
		perso.retourDeSelectionAuSol(lanterne, null);
		assertTrue(perso.equipementVect.contains(lanterne));
		assertTrue(fermier.estUnEnnemi(perso, false), "owner saw the theft");
		assertFalse(passant.estUnEnnemi(perso, false), "bystander");
	}

	@Test
	void ownerOrGuardWhoDoesNotSeeTheActStaysCalm() {
		Human_Category garde = humain("garde", 53, 50);
		garde.calculOrientation(new Point(50, 50));
		Outil coffre = new Outil(false, "coffre", "Un coffre", "A chest", 0, "Objet", true, "");
		garde.getEntitesAGarderAR().add(coffre);
		// The wall between the guard at (53,50) and the player at (50,50) hides the player from
		// the guard's radar.
		mur(52, 50);
		garde.radar(m);
		CasusBelli.testPossession(m, coffre, perso, false);
		assertFalse(garde.estUnEnnemi(perso, false));
		// clear empties the whole cell, which holds only the wall. The radar is rerun so the
		// guard's seen-list is refreshed before the same check.
		m.grille[52][50].clear();
		garde.radar(m);
		CasusBelli.testPossession(m, coffre, perso, false);
		assertTrue(garde.estUnEnnemi(perso, false));
	}

	@Test
	void harmingACreatureTurnsItsFriendsTakingDoesNot() {
		Human_Category marchand = humain("marchand", 51, 50);
		Human_Category fermier = humain("fermier", 53, 51);
		Human_Category familier = humain("garde", 52, 49);
		fermier.getAmisAR().add(marchand);
		familier.getAmisAR().add(marchand);
		familier.getEntitesAGarderAR().add(perso); // a pet never turns on its master
		fermier.calculOrientation(new Point(50, 50));
		familier.calculOrientation(new Point(50, 50));
		fermier.radar(m);
		familier.radar(m);

		// Treating the merchant as something taken is not an attack, so its friend stays calm.
		CasusBelli.testPossession(m, marchand, perso, false);
		assertFalse(fermier.estUnEnnemi(perso, false), "not an aggression");

		// A melee hit on the merchant turns its watching friend hostile, while the creature that
		// guards the player stays calm.
		m.combatMelee(perso, marchand, 51, 50);
		assertTrue(fermier.estUnEnnemi(perso, false), "friend attacked");
		assertFalse(familier.estUnEnnemi(perso, false), "pet");
	}

	@Test
	void creatureFireboltFliesFromTheCasterTowardsItsEnemy() {
		Human_Category mage = humain("garde", 46, 52);
		mage.setEnnemiLePlusProche(perso);
		perso.entitesVuesAR.add(mage);
		new Spell("firebolt", "Trait de feu", "Firebolt", "", "").effetSort(m, mage);

		ArrayList vol = m.jeuPan.terrainPanel.anim_Tir_Multi_AR;
		assertEquals(1, vol.size());
		Anim_Tir_Multi atm = (Anim_Tir_Multi) vol.get(0);
		Point[] t = atm.getTablo_de_tir_AR();
		assertEquals(new Point(46, 52), t[0]);
		// Index 0: the missile is queued but has not moved yet.
		assertEquals(0, atm.getIndexTir());
		assertEquals("./images/sorts/fire1.gif", atm.getImageMissileStr());
		// the missile follows the caster's line to the player and stops on it at the latest
		Point[] ligne = Bresenham.bresenham_line(46, 52, 50, 50);
		// The line from (46,52) to (50,50) has five cells, so the missile path holds two to five
		// of them, each matching the line in order.
		assertTrue(t.length > 1 && t.length <= ligne.length);
		for (int i = 0; i < t.length; i++)
			assertEquals(ligne[i], t[i]);
	}
}
