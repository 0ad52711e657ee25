/*
 * Draws a 20 by 15 tile view of the game world, 32 pixels per tile, into a 640 by 480 back buffer
 * and then onto the panel, with perso always at tile (9, 7). Each paint first rebuilds the shared
 * shadowGrid, eclairageGrid, xRayGrid and infraRedGrid of leJeu.monde through the lighting methods
 * and los. It then draws the ground, sorts the entities of the snapshot grid into layer lists for
 * RENDER, and adds weather, effects, texts and debug overlays last. The drawing helpers share
 * mutable fields such as objet, x, y and imageTile, so they are meant to run one at a time from
 * paint. Mouse presses feed the far-look tooltip, and animationCIBLEUR and
 * animationCIBLEUR_CREATURE queue missile paths that later paints step through one point per
 * frame.
 */
package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class TerrainPanel extends JPanel {
	/**
	 * Tooltip and banner widths are estimated as text length times mult_incrStrFL plus
	 * plus_incrStrFL; a 13-character string gets 13 * 7 + 20 = 111 pixels.
	 */
	final int mult_incrStrFL = 7;
	final int plus_incrStrFL = 20;
	/**
	 * Text of the bottom banner redrawn on every paint at (100, 440); while perso is dead, paint
	 * overwrites it with the death message on every frame.
	 */
	private String onGroundStr = "Ground : ";

	public void setOnGroundStr(String os) {
		onGroundStr = os;
	}

	/**
	 * Line tracer shared by the lighting, night-vision and los ray casts.
	 */
	Bresenham bresen = new Bresenham();

	/**
	 * Set while the mouse button is held; paint draws the far-look tooltip only while this is true
	 * and objetFarLook is non-null.
	 */
	boolean farLook = false;
	/**
	 * farXT and farYT hold the click in pixels and anchor the tooltip; farX and farY hold the same
	 * click converted to a world cell by Cterrain.
	 */
	int farXT = 0;
	int farYT = 0;
	int farX = 0;
	int farY = 0;
	Entite objetFarLook;

	/**
	 * true selects the English texts (nomMapE, getNomE, YOU ARE DEAD), false the French ones.
	 */
	boolean lang = true;

	ImageIcon imc;

	/**
	 * Copy of perso's cell taken at the start of each paint; screen tile (x, y) maps to world cell
	 * (x + persoX - 9, y + persoY - 7) throughout the drawing code.
	 */
	int persoX = 0;
	int persoY = 0;

	/**
	 * Refilled by los with the lit class-72 entities and the creatures that a ray reaches before
	 * its first blocker; eclairage reads both lists to decide whether the walls that stop a light
	 * get lit.
	 */
	ArrayList lumieresVusParPerso = new ArrayList();
	ArrayList creaturesVusParPerso = new ArrayList();

	int coorGrilleAffichX = 0;
	int coorGrilleAffichY = 0;

	/**
	 * Current screen tile, shared by paint and the traitement methods; every loop resets it first,
	 * because the helpers overwrite it.
	 */
	int x = 0;
	int y = 0;

	int thisX = 0;
	int thisY = 0;
	int xAf = 0;
	int yAf = 0;

	int xA = 0;
	int yA = 0;

	/**
	 * Loop index shared by paint, illumination, los and rayonX_InfravisionPJ_PASS; each resets it
	 * to 0 before its loop.
	 */
	int i = 0;

	String[] strTree;
	String[] strTree2;

	/**
	 * Per-tile flag in the rain pass, true when the tile counts as covered so no rain is drawn on
	 * it.
	 */
	boolean ausec = false;

	/**
	 * Cells within night-vision range, rebuilt on each rayonX_InfravisionPJ_PASS call before rays
	 * are traced to them.
	 */
	ArrayList infraArray = new ArrayList();

	int b = 0;
	int z = 0;

	int convX = 0;
	int convY = 0;

	Enumeration e;

	boolean ok = true;
	/**
	 * los flag that turns false on a ray at a transparent unbroken class-101 entity and stays
	 * false for the rest of that ray.
	 */
	boolean pasObstacleTransparent = true;

	/**
	 * clair drops to false after the first opaque entity on a los ray; stair, eau, arbre and
	 * creature are reset for each cell and record what that cell holds for the mapGrid update.
	 */
	boolean clair = true;
	boolean stair = false;
	boolean eau = false;
	boolean arbre = false;
	boolean creature = false;

	/**
	 * Result of the latest bresenham_line call, shared by the lighting, night-vision and los
	 * loops.
	 */
	Point tabloPt[];

	Point liPt = new Point(0, 0);

	/**
	 * Snapshot of the 20 by 15 view, indexed by screen tile; paint stores the world's own list for
	 * each matching cell here, so the lists are shared with leJeu.monde.grille rather than copied.
	 */
	ArrayList grilleAffiche[][] = new ArrayList[20][15];

	String missileStr = "";

	/**
	 * While true, paint draws missileStr at tablo_de_tir[indexTirCiblage], advances the index one
	 * step per frame and keeps leJeu.monde.mondePause set until the last point.
	 */
	boolean boolTir_CIBLAGE = false;

	Point tablo_de_tir[];

	int indexTirCiblage = 0;

	Point ciblagePT = new Point(0, 0);

	/**
	 * vx and vy are the distances from perso to the current los cell on each axis; vmin takes the
	 * larger of the two, so the sight test covers a square.
	 */
	int vx = 0;
	int vy = 0;
	int vmin = 0;

	/**
	 * Range for mapGrid updates in los: 10 in daylight at indexTerrainZ <= 0, otherwise
	 * perso.getVue() + 1.
	 */
	int sight = 0;

	/**
	 * Entity being drawn or inspected; overwritten by the traitement methods, paint and
	 * illumination, so its value only holds within one loop step.
	 */
	private Entite objet = new Entite();
	private Entite objet2 = new Entite();

	/**
	 * Back buffer graphics, created on the first paint at 640 by 480 and reused afterwards; every
	 * drawing method writes here, and paint copies image to the screen at the end.
	 */
	private Graphics buffer;

	private Image image;

	private String thisTile = "";
	private String thisTile2 = "";
	private Image imageTile;

	private String imPJ = "";
	private Image imageTilePJ;

	private Image imageTileCreature;

	/**
	 * Game object whose monde field holds the grids, perso and display flags read by every method.
	 */
	private CryptRL leJeu;

	/**
	 * Target cells of the los rays, rebuilt on each los call.
	 */
	private ArrayList boundArray = new ArrayList();

	/**
	 * Entity being tested as a blocker inside the ray loops.
	 */
	Entite ici = new Entite();

	Point persoPt = new Point(0, 0);
	Point studyPt = new Point(0, 0);
	Point lightPt = new Point(0, 0);

	/**
	 * Cells within reach of the current light, rebuilt for each of the two rings in eclairage.
	 */
	ArrayList lightArray = new ArrayList();

	ArrayList torchArray = new ArrayList();

	/**
	 * Number of rays in the current eclairage ring that met a blocker; coordMurArray holds the
	 * blocker cell of each such ray.
	 */
	int mursEclairCompt = 0;

	ArrayList coordMurArray = new ArrayList();

	/**
	 * Selects which of the three rain images is drawn; paint cycles it 0, 1, 2, 0 on each rain
	 * frame.
	 */
	int intpluie = 0;

	private Image imageTilePluie0;
	private Image imageTilePluie1;
	private Image imageTilePluie2;

	/**
	 * Set for one frame when the thunder roll succeeds; volumeTonnerre keeps the last random
	 * volume and decides whether the flash is drawn.
	 */
	boolean tonnerre = false;
	float volumeTonnerre = 0;

	private Image imageNuage1;
	private Image imageNuage2;

	short nuageX = 640;
	short nuageY = 0;

	short nuage2X = 320;
	short nuage2Y = 100;

	short nuage3X = 50;
	short nuage3Y = 200;

	private Image imageTilevide;
	private Image imageTiletenebres;
	private Image imageTileNightVision;
	private Image imageTileBlood1;
	private Image imageTileBlood2;
	private Image imageTileBlood3;
	private Image imageTileStorm;

	private Image imageTilepenombre2;
	private Image imageTileTOMB;
	private Image imageTileCIBLEUR;
	private Image imageTileFire;
	private Image imageTileIce;
	private Image imageTileAcide;
	private Image imageTileASCIIX;

	private Image imageTileUnderWater;

	private Image imageTileHIT;

	private Image imageExclamationBruit;

	private Image imageOrient;

	private Image imageRadar;

	private Image imageTileTrouPlafond;

	private Image imageTileFondMer;

	/**
	 * Number of images loaded from disk during the current frame because they were missing from
	 * leJeu.stockImage; reset at the start of paint and printed as NI by the testGRIDSBol overlay.
	 */
	int oldDisplayCount = 0;
	/**
	 * Entry being drawn by a traitement method; its e, x and y are copied into objet, x and y.
	 */
	ToRender toRender;

	/**
	 * Loads the fixed overlay images, called from the constructor; paint and the traitement
	 * methods draw these fields directly, so they must be set before the first paint.
	 */
	public void creationImagesSpeciales() {
		imageTilePluie0 = assignationImage("./imagesGUI/special/rain1.gif");
		imageTilePluie1 = assignationImage("./imagesGUI/special/rain2.gif");
		imageTilePluie2 = assignationImage("./imagesGUI/special/rain3.gif");

		// Nuages beaux
		imageNuage1 = assignationImage("./imagesGUI/special/cloud1.gif");
		imageNuage2 = assignationImage("./imagesGUI/special/cloud2.gif");

		// imageTilevide and imageTiletenebres load the same file; paint draws imageTiletenebres
		// over cells whose shadowGrid or eclairageGrid value is 2.
		imageTilevide = assignationImage("./imagesGUI/special/tenebres.gif");
		imageTiletenebres = assignationImage("./imagesGUI/special/tenebres.gif");

		imageTileNightVision = assignationImage("./imagesGUI/special/infraL.gif");
		imageTileBlood1 = assignationImage("./imagesGUI/special/blood1.gif");
		imageTileBlood2 = assignationImage("./imagesGUI/special/blood2.gif");
		imageTileBlood3 = assignationImage("./imagesGUI/special/blood3.gif");
		imageTileStorm = assignationImage("./imagesGUI/special/white.gif");

		imageTilepenombre2 = assignationImage("./imagesGUI/special/penombre2.gif");

		imageTileTOMB = assignationImage("./imagesGUI/TOMB.gif");

		imageTileFire = assignationImage("./imagesGUI/anim/fire.gif");
		imageTileIce = assignationImage("./imagesGUI/anim/ice.gif");
		imageTileAcide = assignationImage("./imagesGUI/anim/acide.gif");

		imageTileCIBLEUR = assignationImage("./imagesEditeur/cross.gif");

		imageTileASCIIX = assignationImage("./imagesGUI/X.gif");

		imageTileUnderWater = assignationImage("./images/special/underWater.gif");

		imageTileHIT = assignationImage("./imagesGUI/anim/hit.gif");

		imageExclamationBruit = assignationImage("./imagesGUI/exclamationBruit.gif");

		imageRadar = assignationImage("./imagesGUI/orient/radar.gif");

		imageTileTrouPlafond = assignationImage("./imagesGUI/special/trouplafond.gif");

		imageTileFondMer = assignationImage("./imagesGUI/special/fondMer.gif");
	}

	/**
	 * Loads the image at the given path through ImageIcon, which waits for the load to finish, and
	 * keeps the icon in imc.
	 */
	public Image assignationImage(String str) {
		imc = new ImageIcon(str);
		return imc.getImage();
	}

	/**
	 * Loads the overlays, prepares the snapshot grid, starts an AnimThread bound to this panel and
	 * wires the mouse to the far-look tooltip.
	 */
	public TerrainPanel(CryptRL game) {

		leJeu = game;

		creationImagesSpeciales();

		// No layout manager: the panel paints everything itself.
		setLayout(null);

		// Fills grilleAffiche with empty lists so no slot is null before the first paint replaces
		// them.
		xAf = 0;
		while (xAf < 20) {
			yAf = 0;
			while (yAf < 15) {
				grilleAffiche[xAf][yAf] = new ArrayList();
				yAf++;
			}
			xAf++;
		}

		// Started only after the overlays are loaded and grilleAffiche is filled.
		new AnimThread(this).start();

		addMouseListener(new MouseAdapter() {
			// A press converts the click to a world cell, turns the tooltip on and picks the
			// entity to describe; releasing the button hides it again.
			public void mousePressed(MouseEvent m) {
				int x = m.getX();
				int y = m.getY();

				Point pt = Cterrain(new Point(x, y));
				farLook = true;
				afficheFarLook(pt, x, y);
			}

			public void mouseReleased(MouseEvent m) {
				farLook = false;
			}
		});
	}

	/**
	 * Records the click in pixels and in world cells, then scans the cell's entity list; each
	 * visible entity outside class ids 10, 11, 12 and 150, and each invisible class-140 entity,
	 * replaces the previous choice, so the last match in list order wins and objetFarLook stays
	 * null when none matches.
	 */
	public void afficheFarLook(Point pt, int xc, int yc) {

		farXT = xc;
		farYT = yc;
		farX = (int) pt.getX();
		farY = (int) pt.getY();

		objetFarLook = null;

		if (!leJeu.monde.grille[farX][farY].isEmpty()) {
			for (int i = 0; i < leJeu.monde.grille[farX][farY].size(); i++) {
				try {
					Entite fl = (Entite) (leJeu.monde.grille[farX][farY].get(i));

					if (fl.getVisible() && !fl.isClassId(10) && !fl.isClassId(11) && !fl.isClassId(12)
							&& !fl.isClassId(150)) {
						objetFarLook = fl;
					} else if (!fl.getVisible() && fl.isClassId(140)) {
						objetFarLook = fl;
					}

				} catch (NoSuchElementException exc) {
				}
			}
		}

	}

	/**
	 * Converts a panel pixel to a world cell; pixel (288, 224) is the top-left of tile (9, 7),
	 * where perso is drawn. Example: perso at (50, 40) and a click at (330, 200) give 50 + 42/32 =
	 * 51.31, cut to 51, and 40 - 24/32 = 39.25, cut to 39.
	 */
	public Point Cterrain(Point pt) {
		int persoX = leJeu.monde.perso.getCooX();
		int persoY = leJeu.monde.perso.getCooY();
		int mousePtX = (int) (persoX + ((pt.getX() - 288) / 32));
		int mousePtY = (int) (persoY + ((pt.getY() - 224) / 32));
		return new Point(mousePtX, mousePtY);
	}

	/**
	 * Skips painting while leJeu.pause is set, so the last frame stays on screen.
	 */
	public void update(Graphics g) {
		if (!leJeu.pause) {
			paint(g);
		}
	}

	/**
	 * Fills the 32-pixel tile with a colour chosen from perso's state (in water, indexTerrainZ >=
	 * 0, or neither) and draws the character at offset (10, 20) inside it; paint uses it for
	 * explosion cells in ASCII mode.
	 */
	public void renderAsciiANIM(Graphics buffer, String c, Color col, int x, int y, boolean fond, Font ft) {

		if (leJeu.monde.perso.getEstDansEau()) {
			buffer.setColor(new Color(54, 100, 139));
			buffer.fillRect(x * 32, y * 32, 32, 32);
		} else if (leJeu.monde.perso.indexTerrainZ >= 0) {
			buffer.setColor(new Color(105, 105, 105));
			buffer.fillRect(x * 32, y * 32, 32, 32);
		} else {
			buffer.setColor(new Color(92, 92, 92));
			buffer.fillRect(x * 32, y * 32, 32, 32);
		}

		buffer.setColor(col);

		buffer.drawString(c, x * 32 + 10, y * 32 + 20);

	}

	/**
	 * Draws one ground character in ASCII mode on the same kind of state-dependent background,
	 * turning it red where bloodGrid is non-zero.
	 */
	public void renderAsciiGROUND(Graphics buffer, String asc, Color col, Font ft, int x, int y, boolean fond) {

		if (leJeu.monde.perso.getEstDansEau()) {
			buffer.setColor(new Color(54, 100, 139));
			buffer.fillRect(x * 32, y * 32, 32, 32);
		} else if (leJeu.monde.perso.indexTerrainZ >= 0) {
			buffer.setColor(new Color(105, 105, 105));
			buffer.fillRect(x * 32, y * 32, 32, 32);
		} else {
			buffer.setColor(new Color(96, 123, 139));
			buffer.fillRect(x * 32, y * 32, 32, 32);
		}

		// Only world cells 10 to 89 on both axes are drawn; others become black. Example: perso at
		// x 12 and screen column 0 give world x 12 - 9 = 3, below 10, so the tile is blacked out.
		if (x + persoX - 9 >= 10 && y + persoY - 7 >= 10
				&& x + persoX - 9 <= 89 && y + persoY - 7 <= 89) {

			if (leJeu.monde.bloodGrid[x + persoX - 9][y + persoY - 7] != 0) {
				buffer.setColor(Color.red);
			} else {
				buffer.setColor(col);
			}

			buffer.drawString(asc, x * 32 + 10, y * 32 + 20);

		} else {
			buffer.setColor(Color.black);
			buffer.fillRect(x * 32, y * 32, 32, 32);
		}
	}

	/**
	 * Draws an entity in ASCII mode; the background is filled only when the entity has a
	 * character, so an empty character leaves the layers below visible.
	 */
	public void renderAscii(Graphics buffer, Entite e, Font ft, int x, int y, boolean fond) {

		if (e.getCharAscii().compareTo("") != 0) {
			if (leJeu.monde.perso.getEstDansEau()) {
				buffer.setColor(new Color(54, 100, 139));
				buffer.fillRect(x * 32, y * 32, 32, 32);
			} else if (leJeu.monde.perso.indexTerrainZ >= 0) {
				buffer.setColor(new Color(105, 105, 105));
				buffer.fillRect(x * 32, y * 32, 32, 32);
			} else {
				buffer.setColor(new Color(96, 123, 139));
				buffer.fillRect(x * 32, y * 32, 32, 32);
			}
		}

		// Blood turns the glyph red only for entities that are neither class 150 nor creatures;
		// those keep their own colour.
		if (leJeu.monde.bloodGrid[x + persoX - 9][y + persoY - 7] != 0) {
			if (!e.isClassId(150) && !e.isCreatureId()) {
				buffer.setColor(Color.red);
			} else {
				buffer.setColor(e.getColAscii());
			}
		} else {
			buffer.setColor(e.getColAscii());
		}

		// While hallucinating, every non-empty glyph except a dot is shown as a question mark.
		if (!leJeu.monde.perso.getHallu()) {

			if (e.getCharAscii().compareTo("") != 0)
				buffer.drawString(e.getCharAscii(), x * 32 + 10, y * 32 + 20);

		} else {
			if (e.getCharAscii().compareTo(".") != 0 && e.getCharAscii().compareTo("") != 0) {
				buffer.drawString("?", x * 32 + 10, y * 32 + 20);
			}

			if (e.getCharAscii().compareTo(".") == 0) {
				buffer.drawString(".", x * 32 + 10, y * 32 + 20);
			}
		}

	}

	/**
	 * Draws one layer list in tile or ASCII mode. Visible entries use getTileStr and, in tile
	 * mode, are drawn anchored at their own size; invisible entries that have a getTileCache are
	 * drawn from it, scaled into the 32-pixel tile unless largeTilesBol is set.
	 */
	public void traitementAR_RENDER(ArrayList ar) {
		for (int i = 0; i < ar.size(); i++) {
			toRender = (ToRender) ar.get(i);
			objet = toRender.e;
			x = toRender.x;
			y = toRender.y;

			if (objet.getVisible()) {
				if (!leJeu.monde.perso.getHallu()) {
					if (!leJeu.monde.asciiBol) {

						// imagesCatStr holds paths and imagesCat the images at the same index; a
						// miss loads the file directly and counts it in oldDisplayCount.
						if (leJeu.stockImage.imagesCatStr.contains(objet.getTileStr())) {
							imageTile = (Image) leJeu.stockImage.imagesCat
									.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileStr()));
						} else {
							thisTile = objet.getTileStr();
							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();
							oldDisplayCount++;
						}

					} else {
						renderAscii(buffer, objet, getFont(), x, y, true);
					}
				} else {
					// Hallucination replaces every tile of these layers with the same hill image.
					if (!leJeu.monde.asciiBol) {
						imc = new ImageIcon("./images/surfaces/hill1.gif");
						imageTile = imc.getImage();
					} else {
						renderAscii(buffer, objet, getFont(), x, y, true);
					}
				}
				// Anchor used throughout: left = x*32 + 16 - width/2 centres the image on the
				// tile, top = y*32 + 32 - height aligns its bottom with the tile's. Example: a 64
				// by 64 image at tile (9, 7) is drawn at (272, 192).
				if (!leJeu.monde.asciiBol)
					buffer.drawImage(imageTile,
							x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, this);

			} else if (objet.getTileCache() != null) {
				if (!leJeu.monde.perso.getHallu()) {
					if (!leJeu.monde.asciiBol) {

						if (leJeu.stockImage.imagesCatStr.contains(objet.getTileCache())) {
							imageTile = (Image) leJeu.stockImage.imagesCat
									.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileCache()));
						} else {
							thisTile = objet.getTileCache();
							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();
							oldDisplayCount++;
						}

					} else {
						renderAscii(buffer, objet, getFont(), x, y, true);
					}
				} else {
					if (!leJeu.monde.asciiBol) {
						imc = new ImageIcon("./images/surfaces/hill1.gif");
						imageTile = imc.getImage();
					} else {
						renderAscii(buffer, objet, getFont(), x, y, false);
					}
				}
				if (!leJeu.monde.asciiBol) {
					if (leJeu.monde.largeTilesBol)
						buffer.drawImage(imageTile,
								x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
								y * 32 - imageTile.getHeight(this) + 32, this);
					else
						buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);
				}
			}
		}
	}

	/**
	 * Water layer: like traitementAR_RENDER, except that while perso is in water every entry is
	 * drawn with imageTileFondMer, and hallucination swaps the tile for a lava image; images here
	 * are always drawn at their own size.
	 */
	public void traitementAR_RENDER_EAU(ArrayList ar) {
		for (int i = 0; i < ar.size(); i++) {
			toRender = (ToRender) ar.get(i);
			objet = toRender.e;
			x = toRender.x;
			y = toRender.y;

			if (objet.getVisible()) {
				if (!leJeu.monde.perso.getHallu()) {

					if (!leJeu.monde.perso.getEstDansEau()) {
						if (!leJeu.monde.asciiBol) {

							if (leJeu.stockImage.imagesCatStr.contains(objet.getTileStr())) {
								imageTile = (Image) leJeu.stockImage.imagesCat
										.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileStr()));
							} else {
								thisTile = objet.getTileStr();
								imc = new ImageIcon(thisTile);
								imageTile = imc.getImage();
								oldDisplayCount++;
							}

						} else {
							renderAscii(buffer, objet, getFont(), x, y, true);
						}
					}

					if (leJeu.monde.perso.getEstDansEau()) {
						imc = new ImageIcon(imageTileFondMer);
						imageTile = imc.getImage();
						oldDisplayCount++;
					}

				} else {
					if (!leJeu.monde.perso.getEstDansEau()) {
						if (!leJeu.monde.asciiBol) {
							thisTile = "./images/hallu_tiles/lava.gif";
							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();
						} else {
							renderAscii(buffer, objet, getFont(), x, y, true);
						}
					}

					if (leJeu.monde.perso.getEstDansEau()) {
						imc = new ImageIcon(imageTileFondMer);
						imageTile = imc.getImage();
						oldDisplayCount++;
					}
				}
				// In ASCII mode renderAscii has already drawn the glyph, so the image is drawn
				// only in tile mode or while perso is in water.
				if (!leJeu.monde.asciiBol || leJeu.monde.perso.getEstDansEau())
					buffer.drawImage(imageTile,
							x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, this);

			} else if (objet.getTileCache() != null) {
				if (!leJeu.monde.perso.getHallu()) {

					if (!leJeu.monde.perso.getEstDansEau()) {
						if (!leJeu.monde.asciiBol) {

							if (leJeu.stockImage.imagesCatStr.contains(objet.getTileCache())) {
								imageTile = (Image) leJeu.stockImage.imagesCat
										.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileCache()));
							} else {
								thisTile = objet.getTileCache();
								imc = new ImageIcon(thisTile);
								imageTile = imc.getImage();
								oldDisplayCount++;
							}

						} else {
							renderAscii(buffer, objet, getFont(), x, y, true);
						}
					}

					if (leJeu.monde.perso.getEstDansEau()) {
						imc = new ImageIcon(imageTileFondMer);
						imageTile = imc.getImage();
						oldDisplayCount++;
					}

				} else {

					if (!leJeu.monde.perso.getEstDansEau()) {
						if (!leJeu.monde.asciiBol) {
							thisTile = "./images/hallu_tiles/lava.gif";
							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();
						} else {
							renderAscii(buffer, objet, getFont(), x, y, false);
						}
					}

					if (leJeu.monde.perso.getEstDansEau()) {
						imc = new ImageIcon(imageTileFondMer);
						imageTile = imc.getImage();
						oldDisplayCount++;
					}
				}
				if (!leJeu.monde.asciiBol || leJeu.monde.perso.getEstDansEau())
					buffer.drawImage(imageTile,
							x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, this);

			}
		}
	}

	/**
	 * Draws the unbroken class-101 layer; hallucination swaps visible entries for wp1.gif, while
	 * invisible entries with a cached tile are drawn from that cache even while hallucinating.
	 */
	public void traitementAR_RENDER_WALLS(ArrayList ar) {
		for (int i = 0; i < ar.size(); i++) {
			toRender = (ToRender) ar.get(i);
			objet = toRender.e;
			x = toRender.x;
			y = toRender.y;

			if (objet.getVisible()) {
				if (!leJeu.monde.perso.getHallu()) {
					if (!leJeu.monde.asciiBol) {

						if (leJeu.stockImage.imagesCatStr.contains(objet.getTileStr())) {
							imageTile = (Image) leJeu.stockImage.imagesCat
									.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileStr()));
						} else {
							thisTile = objet.getTileStr();
							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();
							oldDisplayCount++;
						}

					} else {
						renderAscii(buffer, objet, getFont(), x, y, true);
					}
				} else {
					if (!leJeu.monde.asciiBol) {
						thisTile = "./images/hallu_tiles/wp1.gif";
						imc = new ImageIcon(thisTile);
						imageTile = imc.getImage();

					} else {
						renderAscii(buffer, objet, getFont(), x, y, true);
					}
				}
				if (!leJeu.monde.asciiBol) {
					if (leJeu.monde.largeTilesBol)
						buffer.drawImage(imageTile,
								x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
								y * 32 - imageTile.getHeight(this) + 32, this);
					else
						buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);
				}

			} else if (objet.getTileCache() != null) {
				if (!leJeu.monde.asciiBol) {

					if (leJeu.stockImage.imagesCatStr.contains(objet.getTileCache())) {
						imageTile = (Image) leJeu.stockImage.imagesCat
								.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileCache()));
					} else {
						thisTile = objet.getTileCache();
						imc = new ImageIcon(thisTile);
						imageTile = imc.getImage();
						oldDisplayCount++;
					}

					if (leJeu.monde.largeTilesBol)
						buffer.drawImage(imageTile,
								x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
								y * 32 - imageTile.getHeight(this) + 32, this);
					else
						buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);
				} else {
					renderAscii(buffer, objet, getFont(), x, y, false);
				}
			}
		}
	}

	/**
	 * Draws live creatures without a visibility check, because paint already decided membership,
	 * including detect-life entries; each creature then gets blood, a health bar, a hit image, an
	 * orientation marker and a noise marker as its state requires.
	 */
	public void traitementAR_RENDER_CREATURES(ArrayList ar) {
		for (int i = 0; i < ar.size(); i++) {
			toRender = (ToRender) ar.get(i);
			objet = toRender.e;
			x = toRender.x;
			y = toRender.y;

			if (!leJeu.monde.perso.getHallu()) {
				if (!leJeu.monde.asciiBol) {

					if (leJeu.stockImage.imagesCatStr.contains(objet.getTileStr())) {
						imageTile = (Image) leJeu.stockImage.imagesCat
								.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileStr()));
					} else {
						thisTile = objet.getTileStr();
						imc = new ImageIcon(thisTile);
						imageTile = imc.getImage();
						oldDisplayCount++;
					}

				} else {
					renderAscii(buffer, objet, getFont(), x, y, true);
				}

			} else {
				if (!leJeu.monde.asciiBol) {
					imc = new ImageIcon("./images/creatures/faerie/lutin.gif");
					imageTile = imc.getImage();
				} else {
					renderAscii(buffer, objet, getFont(), x, y, true);
				}
			}
			if (!leJeu.monde.asciiBol) {
				if (leJeu.monde.largeTilesBol)
					buffer.drawImage(imageTile,
							x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, this);
				else
					buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);
			}
			// Blood overlays follow health quarters, with limits computed as (max * n) / 4 in
			// integer maths. Example: max 20 gives limits 15, 10 and 5, so 15 hit points shows
			// blood1, 10 shows blood2, 5 or fewer shows blood3 and 16 or more shows none.
			if (objet.getCurrentHitPts() <= objet.getMaxHitPts() * 3 / 4
					&& objet.getCurrentHitPts() > objet.getMaxHitPts() * 2 / 4 && !leJeu.monde.asciiBol)
				buffer.drawImage(imageTileBlood1,
						x * 32 - imageTileBlood1.getWidth(this) + 32 - 16 + imageTileBlood1.getWidth(this) / 2,
						y * 32 - imageTileBlood1.getHeight(this) + 32, this);
			if (objet.getCurrentHitPts() <= objet.getMaxHitPts() * 2 / 4
					&& objet.getCurrentHitPts() > objet.getMaxHitPts() * 1 / 4 && !leJeu.monde.asciiBol)
				buffer.drawImage(imageTileBlood2,
						x * 32 - imageTileBlood2.getWidth(this) + 32 - 16 + imageTileBlood2.getWidth(this) / 2,
						y * 32 - imageTileBlood2.getHeight(this) + 32, this);
			if (objet.getCurrentHitPts() <= objet.getMaxHitPts() * 1 / 4 && !leJeu.monde.asciiBol)
				buffer.drawImage(imageTileBlood3,
						x * 32 - imageTileBlood3.getWidth(this) + 32 - 16 + imageTileBlood3.getWidth(this) / 2,
						y * 32 - imageTileBlood3.getHeight(this) + 32, this);

			// HP BAR
			if (leJeu.monde.npcDisplayHealthBar && !leJeu.monde.asciiBol) {
				// Bar width is round(current / max * image width); with a 32-pixel image and 15 of
				// 20 hit points it is 24 pixels, drawn in red over a black 2-pixel strip along the
				// top edge of the image.
				if (leJeu.monde.largeTilesBol) {
					int hbar = (int) Math.round(((double) objet.getCurrentHitPts() / (double) objet.getMaxHitPts()
							* (double) imageTile.getWidth(this)));

					buffer.setColor(Color.black);
					buffer.fillRect(x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, imageTile.getWidth(this), 2);

					buffer.setColor(Color.red);
					buffer.fillRect(x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, hbar, 2);
				} else {
					// Small-tile mode: the offsets cancel out to (x*32, y*32), the top edge of the
					// tile.
					int hbar = (int) Math.round(
							((double) objet.getCurrentHitPts() / (double) objet.getMaxHitPts() * (double) 32));

					buffer.setColor(Color.black);
					buffer.fillRect(x * 32 - 32 + 32 - 16 + 16, y * 32 - 32 + 32, 32, 2);

					buffer.setColor(Color.red);
					buffer.fillRect(x * 32 - 32 + 32 - 16 + 16, y * 32 - 32 + 32, hbar, 2);
				}
			}
			// The hit image is drawn on every frame for as long as getVientDetreTouche stays set.
			if (objet.getVientDetreTouche())
				buffer.drawImage(imageTileHIT,
						x * 32 - imageTileHIT.getWidth(this) + 32 - 16 + imageTileHIT.getWidth(this) / 2,
						y * 32 - imageTileHIT.getHeight(this) + 32, this);

			// The orientation marker is loaded by name from getOrientation, so orientation 3 loads
			// ./imagesGUI/orient/o3.gif, drawn unscaled at the tile's top-left.
			imc = new ImageIcon("./imagesGUI/orient/o" + objet.getOrientation() + ".gif");
			imageOrient = imc.getImage();
			buffer.drawImage(imageOrient, x * 32, y * 32, this);

			if (objet.getExclamationBruit())
				buffer.drawImage(imageExclamationBruit, x * 32, y * 32, this);
		}
	}

	/**
	 * Draws the unbroken class-100 layer. With reinerTrees set the entity's own tile is used;
	 * otherwise a number embedded in the tile path selects a substitute image, and hallucination
	 * draws a random champi image instead.
	 */
	public void traitementAR_RENDER_TREES(ArrayList ar) {
		for (int i = 0; i < ar.size(); i++) {
			toRender = (ToRender) ar.get(i);
			objet = toRender.e;
			x = toRender.x;
			y = toRender.y;

			if (objet.getVisible()) {
				if (!leJeu.monde.asciiBol) {
					if (!leJeu.monde.perso.getHallu()) {
						if (leJeu.monde.reinerTrees) {

							if (leJeu.stockImage.imagesCatStr.contains(objet.getTileStr())) {
								imageTile = (Image) leJeu.stockImage.imagesCat
										.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileStr()));
							} else {
								thisTile = objet.getTileStr();
								imc = new ImageIcon(thisTile);
								imageTile = imc.getImage();
								oldDisplayCount++;
							}

							if (leJeu.monde.largeTilesBol)
								buffer.drawImage(imageTile, x * 32 - imageTile.getWidth(this) + 32 - 16
										+ imageTile.getWidth(this) / 2, y * 32 - imageTile.getHeight(this) + 32,
										this);
							else
								buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);

						} else {
							// The text between the vegetation prefix and .gif is read as a number:
							// 1-11 arbremort, 12-17 tallTree, 18-23 arbuste, 24-32 sapin, above 32
							// arbremortSmall, 0 or less keeps the original. Example:
							// ./images/vegetation/t15.gif gives 15, so tallTree.gif is drawn. The
							// path must contain that prefix and a number, or strTree[1] or
							// parseInt throws.
							strTree = objet.getTileStr().split("./images/vegetation/t");
							strTree2 = strTree[1].split(".gif");
							if (Integer.parseInt(strTree2[0]) < 12 && Integer.parseInt(strTree2[0]) > 0)
								thisTile = "./images/vegetation/arbremort.gif";
							if (Integer.parseInt(strTree2[0]) >= 12 && Integer.parseInt(strTree2[0]) < 18)
								thisTile = "./images/vegetation/tallTree.gif";
							if (Integer.parseInt(strTree2[0]) >= 18 && Integer.parseInt(strTree2[0]) < 24)
								thisTile = "./images/vegetation/arbuste.gif";
							if (Integer.parseInt(strTree2[0]) >= 24 && Integer.parseInt(strTree2[0]) <= 32)
								thisTile = "./images/vegetation/sapin.gif";
							if (Integer.parseInt(strTree2[0]) <= 0)
								thisTile = objet.getTileStr();
							if (Integer.parseInt(strTree2[0]) > 32)
								thisTile = "./images/vegetation/arbremortSmall.gif";

							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();
							if (leJeu.monde.largeTilesBol)
								buffer.drawImage(imageTile, x * 32 - imageTile.getWidth(this) + 32 - 16
										+ imageTile.getWidth(this) / 2, y * 32 - imageTile.getHeight(this) + 32,
										this);
							else
								buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);
						}
					} else {
						// HALLU
						int champiInt = (int) ((Math.random() * 12) + 1);
						// champiInt runs from 1 to 12 and is drawn again for each tree on each
						// frame, so the images change on every repaint.
						thisTile = "./images/comestible/champi" + champiInt + ".gif";
						imc = new ImageIcon(thisTile);
						imageTile = imc.getImage();
						if (leJeu.monde.largeTilesBol)
							buffer.drawImage(imageTile,
									x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
									y * 32 - imageTile.getHeight(this) + 32, this);
						else
							buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);
					}
				} else {
					renderAscii(buffer, objet, getFont(), x, y, true);
				}
			} else if (objet.getTileCache() != null) {
				if (!leJeu.monde.asciiBol) {

					if (leJeu.stockImage.imagesCatStr.contains(objet.getTileCache())) {
						imageTile = (Image) leJeu.stockImage.imagesCat
								.get(leJeu.stockImage.imagesCatStr.indexOf(objet.getTileCache()));
					} else {
						thisTile = objet.getTileCache();
						imc = new ImageIcon(thisTile);
						imageTile = imc.getImage();
						oldDisplayCount++;
					}

					if (leJeu.monde.largeTilesBol)
						buffer.drawImage(imageTile,
								x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
								y * 32 - imageTile.getHeight(this) + 32, this);
					else
						buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);

				} else {
					renderAscii(buffer, objet, getFont(), x, y, false);
				}
			}
		}
	}

	/**
	 * Draws perso at the fixed tile (9, 7), and nothing at all when getVisible is false. An
	 * invisible perso gets invisible.gif stretched to the size of its real tile, which is loaded
	 * only to read that size; blood follows the same quarters as for creatures, and the hit image
	 * shows while current hit points are below getPreviousHits.
	 */
	public void traitementPERSO_RENDER() {

		x = 9;
		y = 7;
		if (leJeu.monde.perso.getVisible()) {
			if (!leJeu.monde.perso.getInvisible()) {

				if (!leJeu.monde.perso.getHallu()) {
					if (!leJeu.monde.asciiBol) {

						if (leJeu.stockImage.imagesCatStr.contains(leJeu.monde.perso.getTileStr())) {
							imageTile = (Image) leJeu.stockImage.imagesCat
									.get(leJeu.stockImage.imagesCatStr.indexOf(leJeu.monde.perso.getTileStr()));
						} else {
							thisTile = leJeu.monde.perso.getTileStr();
							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();
							oldDisplayCount++;
						}

					} else {
						renderAscii(buffer, leJeu.monde.perso, getFont(), x, y, true);
					}
				} else {
					if (!leJeu.monde.asciiBol) {
						imc = new ImageIcon("./images/hallu_tiles/demontoadstool.gif");
						imageTile = imc.getImage();
					} else {
						renderAscii(buffer, leJeu.monde.perso, getFont(), x, y, true);
					}
				}

				if (leJeu.monde.largeTilesBol) {
					if (!leJeu.monde.asciiBol)
						buffer.drawImage(imageTile,
								x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
								y * 32 - imageTile.getHeight(this) + 32, this);
				} else {
					if (!leJeu.monde.asciiBol)
						buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);
				}

			} else {
				if (!leJeu.monde.asciiBol) {

					imPJ = leJeu.monde.perso.getTileStr();
					imc = new ImageIcon(imPJ);
					imageTilePJ = imc.getImage();

					thisTile = "./images/pjs/invisible.gif";
					imc = new ImageIcon(thisTile);
					imageTile = imc.getImage();
					if (leJeu.monde.largeTilesBol)
						buffer.drawImage(imageTile,
								x * 32 - imageTilePJ.getWidth(this) + 32 - 16
										+ imageTilePJ.getWidth(this) / 2,
								y * 32 - imageTilePJ.getHeight(this) + 32, imageTilePJ.getWidth(this),
								imageTilePJ.getHeight(this), this);
					else
						buffer.drawImage(imageTile, x * 32, y * 32, 32, 32, this);

				} else {
					renderAscii(buffer, leJeu.monde.perso, getFont(), x, y, false);
				}
			}
			if (!leJeu.monde.asciiBol) {
				if (leJeu.monde.perso.getCurrentHitPts() <= leJeu.monde.perso.getMaxHitPts() * 3 / 4
						&& leJeu.monde.perso.getCurrentHitPts() > leJeu.monde.perso.getMaxHitPts() * 2 / 4)
					buffer.drawImage(imageTileBlood1, x * 32 - imageTileBlood1.getWidth(this) + 32 - 16
							+ imageTileBlood1.getWidth(this) / 2, y * 32 - imageTileBlood1.getHeight(this) + 32,
							this);
				if (leJeu.monde.perso.getCurrentHitPts() <= leJeu.monde.perso.getMaxHitPts() * 2 / 4
						&& leJeu.monde.perso.getCurrentHitPts() > leJeu.monde.perso.getMaxHitPts() * 1 / 4)
					buffer.drawImage(imageTileBlood2, x * 32 - imageTileBlood2.getWidth(this) + 32 - 16
							+ imageTileBlood2.getWidth(this) / 2, y * 32 - imageTileBlood2.getHeight(this) + 32,
							this);
				if (leJeu.monde.perso.getCurrentHitPts() <= leJeu.monde.perso.getMaxHitPts() * 1 / 4)
					buffer.drawImage(imageTileBlood3, x * 32 - imageTileBlood3.getWidth(this) + 32 - 16
							+ imageTileBlood3.getWidth(this) / 2, y * 32 - imageTileBlood3.getHeight(this) + 32,
							this);
			}
			if (leJeu.monde.perso.getCurrentHitPts() < leJeu.monde.perso.getPreviousHits())
				buffer.drawImage(imageTileHIT,
						x * 32 - imageTileHIT.getWidth(this) + 32 - 16 + imageTileHIT.getWidth(this) / 2,
						y * 32 - imageTileHIT.getHeight(this) + 32, this);
		}
	}

	/**
	 * Layer lists filled by paint on each frame and emptied by clearRenderARS; RENDER draws them
	 * in a fixed order, so later lists cover earlier ones.
	 */
	ArrayList surfacePlusAR = new ArrayList();
	ArrayList gateAR = new ArrayList();
	ArrayList eauAR = new ArrayList();
	ArrayList escalierAR = new ArrayList();
	ArrayList toutSaufAR = new ArrayList();
	ArrayList obstacleCasseAR = new ArrayList();
	ArrayList creatureMorteAR = new ArrayList();
	ArrayList wallsPasCassesAR = new ArrayList();
	ArrayList passagesAR = new ArrayList();
	ArrayList arbresPasCassesAR = new ArrayList();
	ArrayList creatureVivanteAR = new ArrayList();
	ArrayList creatureVivanteAR_Volantes = new ArrayList();

	/**
	 * Must run before paint refills the lists, or entries from the previous frame would be drawn
	 * again.
	 */
	public void clearRenderARS() {
		surfacePlusAR.clear();
		gateAR.clear();
		eauAR.clear();
		escalierAR.clear();
		toutSaufAR.clear();
		obstacleCasseAR.clear();
		creatureMorteAR.clear();
		wallsPasCassesAR.clear();
		passagesAR.clear();
		arbresPasCassesAR.clear();
		creatureVivanteAR.clear();
		creatureVivanteAR_Volantes.clear();

	}

	/**
	 * Draws the layers bottom to top: surfacePlusAR, gateAR, eauAR, escalierAR, toutSaufAR,
	 * obstacleCasseAR, creatureMorteAR, passagesAR, walking creatures, perso unless flying, walls,
	 * trees, blood stains, flying creatures, and perso last if flying.
	 */
	public void RENDER() {

		traitementAR_RENDER(surfacePlusAR);
		traitementAR_RENDER(gateAR);
		traitementAR_RENDER_EAU(eauAR);
		traitementAR_RENDER(escalierAR);
		traitementAR_RENDER(toutSaufAR);
		traitementAR_RENDER(obstacleCasseAR);
		traitementAR_RENDER(creatureMorteAR);
		traitementAR_RENDER(passagesAR);
		traitementAR_RENDER_CREATURES(creatureVivanteAR);

		if (!leJeu.monde.perso.getVolant())
			traitementPERSO_RENDER();

		traitementAR_RENDER_WALLS(wallsPasCassesAR);

		traitementAR_RENDER_TREES(arbresPasCassesAR);

		// Blood pass: a non-zero bloodGrid value n loads ./images/special/bloodn.gif, drawn above
		// walls and trees but below flying creatures; hidden cells and ASCII mode are skipped.
		y = 0;
		while (y < 15) {
			x = 0;
			while (x < 20) {

				if (leJeu.monde.bloodGrid[x + persoX - 9][y + persoY - 7] != 0 && !doitEtreOcculte(x, y)
						&& !leJeu.monde.asciiBol) {
					imc = new ImageIcon("./images/special/blood"
							+ leJeu.monde.bloodGrid[x + persoX - 9][y + persoY - 7] + ".gif");
					imageTile = imc.getImage();
					buffer.drawImage(imageTile,
							x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, this);
				}
				x++;

			}
			y++;
		}

		traitementAR_RENDER_CREATURES(creatureVivanteAR_Volantes);

		if (leJeu.monde.perso.getVolant())
			traitementPERSO_RENDER();

	}

	/**
	 * Builds one frame in the back buffer and copies it to g. Visibility grids come first because
	 * every later occlusion test reads them, ground comes before entities, and texts and overlays
	 * come last so nothing covers them.
	 */
	public void paint(Graphics g) {
		super.paint(g);

		// Also asks mapPanel to repaint unless jeuPan.teleportBol is set or mapInGamePan is shown.
		if (!getLeJeu().monde.jeuPan.teleportBol && !getLeJeu().monde.jeuPan.mapInGamePan.isVisible())
			getLeJeu().monde.jeuPan.mapPanel.repaint();

		// Created once and kept; the font set here is reset to Monospaced 27 again after the text
		// drawing later in paint.
		if (buffer == null) {
			image = createImage(640, 480);
			buffer = image.getGraphics();
			buffer.setFont(new Font("Monospaced", Font.PLAIN, 27));
		}

		persoX = leJeu.monde.perso.getCooX();
		persoY = leJeu.monde.perso.getCooY();

		oldDisplayCount = 0;

		thisX = leJeu.monde.perso.getCooX();
		thisY = leJeu.monde.perso.getCooY();

		coorGrilleAffichX = 0;
		coorGrilleAffichY = 0;
		// Copies the world lists for columns persoX-9 to persoX+10 and rows persoY-7 to persoY+7,
		// so grilleAffiche[0][0] is world cell (persoX-9, persoY-7), matching the screen mapping.
		xA = thisX - 10 + 1;
		while (xA < thisX + 9 + 2) {
			coorGrilleAffichY = 0;
			yA = thisY - 10 + 3;
			while (yA < thisY + 4 + 4) {

				grilleAffiche[coorGrilleAffichX][coorGrilleAffichY] = leJeu.monde.grille[xA][yA];
				coorGrilleAffichY++;
				yA++;
			}
			coorGrilleAffichX++;
			xA++;
		}

		// Without line of sight every cell counts as seen and lit; with it, every cell starts dark
		// and los later clears the ones its rays reach.
		if (!leJeu.monde.losOn) {

			for (int x = 10; x <= 89; x++) {
				for (int y = 10; y <= 89; y++) {
					leJeu.monde.shadowGrid[x][y] = 0;
					leJeu.monde.eclairageGrid[x][y] = 0;
				}
			}

		} else {

			assombrissementTout();

			// Daylight at indexTerrainZ <= 0 lights every cell; otherwise everything starts dark
			// and light comes from illumination and from perso's own vue radius.
			if (!leJeu.monde.getNuit() && leJeu.monde.perso.indexTerrainZ <= 0) {
				eclairageJour();
			} else {
				assombrissementEclairageTout();
				illumination();
				// perso's light is cast with porteeParPerso true, which also lights the blocking
				// cells themselves.
				if (leJeu.monde.perso.getVue() > 0) {
					eclairage(persoX, persoY, (leJeu.monde.perso.getVue()), leJeu.monde.perso, true);
				}
			}

			// los runs after the lighting because it reads eclairageGrid to decide which cells
			// enter memoTerrainGrid; it also refills lumieresVusParPerso and creaturesVusParPerso,
			// which the next frame's eclairage calls read.
			los();
		}

		// Runs before any drawing, since doitEtreOcculte lets xRayGrid and infraRedGrid override
		// darkness.
		rayonX_InfravisionPJ_PASS();

		// ASCII mode starts from a black screen because glyphs do not cover whole tiles.
		if (leJeu.monde.asciiBol) {
			buffer.setColor(Color.black);
			buffer.fillRect(0, 0, 640, 480);
		}

		// Darkness pass: a cell gets the tenebres image when shadowGrid or eclairageGrid holds 2
		// for it.
		y = 0;
		while (y < 15) {
			x = 0;
			while (x < 20) {
				if (leJeu.monde.shadowGrid[x + persoX - 9][y + persoY - 7] == 2)
					buffer.drawImage(imageTiletenebres, x * 32, y * 32, this);
				if (leJeu.monde.eclairageGrid[x + persoX - 9][y + persoY - 7] == 2)
					buffer.drawImage(imageTiletenebres, x * 32, y * 32, this);
				x++;
			}
			y++;
		}

		y = 0;
		while (y < 15) {
			x = 0;
			while (x < 20) {

				// Ground images are loaded from disk on every frame, without the stockImage lookup
				// used for entities.
				if (leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7] != null && !doitEtreOcculte(x, y)) {
					if (!leJeu.monde.perso.getHallu()) {
						if (!leJeu.monde.asciiBol) {

							thisTile = leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7].getTileStr();
							imc = new ImageIcon(thisTile);
							imageTile = imc.getImage();

						} else {
							renderAsciiGROUND(buffer,
									leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7].getCharAscii(),
									leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7].getColAscii(), getFont(),
									x, y, true);
						}
					} else {
						if (!leJeu.monde.asciiBol) {
							imc = new ImageIcon("./images/surfaces/hill1.gif");
							imageTile = imc.getImage();
						} else {
							renderAsciiGROUND(buffer,
									leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7].getCharAscii(),
									leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7].getColAscii(), getFont(),
									x, y, true);
						}
					}
					if (!leJeu.monde.asciiBol)
						buffer.drawImage(imageTile,
								x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
								y * 32 - imageTile.getHeight(this) + 32, this);

				}
				x++;
			}
			y++;
		}

		clearRenderARS();

		y = 0;
		while (y < 15) {
			x = 0;
			while (x < 20) {

				// Sorts each cell's entities into the layer lists. The tests are independent, so
				// one entity can land in several lists; escalierAR, toutSaufAR, creatureMorteAR
				// and the live creature lists use doitEtreOcculteFULL, the others only the
				// darkness test.
				if (!grilleAffiche[x][y].isEmpty()) {

					i = 0;
					while (i < grilleAffiche[x][y].size()) {

						objet = (Entite) grilleAffiche[x][y].get(i);

						if (objet.isClassId(12) && !doitEtreOcculte(x, y))
							surfacePlusAR.add(new ToRender(objet, x, y));
						if (objet.isClassId(140) && !doitEtreOcculte(x, y))
							gateAR.add(new ToRender(objet, x, y));
						if (objet.isClassId(110) && !doitEtreOcculte(x, y))
							eauAR.add(new ToRender(objet, x, y));
						if (objet.isClassId(30) && !doitEtreOcculteFULL(objet, x, y))
							escalierAR.add(new ToRender(objet, x, y));
						if (!objet.isClassId(30) && !objet.isClassId(150) && !objet.isClassId(140)
								&& !objet.isClassId(12) && !objet.isCreatureId() && !objet.isObstacleId()
								&& !objet.isClassId(110) && !objet.isClassId(130) && !doitEtreOcculteFULL(objet, x, y))
							toutSaufAR.add(new ToRender(objet, x, y));
						if (objet.getCasse() && objet.isObstacleId() && !doitEtreOcculte(x, y))
							obstacleCasseAR.add(new ToRender(objet, x, y));
						if (objet.getMort() && objet.isCreatureId() && !doitEtreOcculteFULL(objet, x, y))
							creatureMorteAR.add(new ToRender(objet, x, y));
						if (!objet.getCasse() && objet.isClassId(101) && !doitEtreOcculte(x, y))
							wallsPasCassesAR.add(new ToRender(objet, x, y));
						if (objet.isClassId(130) && !doitEtreOcculte(x, y))
							passagesAR.add(new ToRender(objet, x, y));

						if (!objet.getCasse() && objet.isClassId(100) && !doitEtreOcculte(x, y))
							arbresPasCassesAR.add(new ToRender(objet, x, y));

						// Live creatures are listed when visible and not hidden, or, while perso
						// has getDetectLife, whenever they are not class 159, even in the dark;
						// flying ones go to a separate list drawn above the blood stains.
						if (!objet.getMort() && (objet.getVisible() || leJeu.monde.perso.getDetectLife()
								&& !objet.isClassId(159)) && objet.isCreatureId()
								&& (!doitEtreOcculteFULL(objet, x, y)
										|| leJeu.monde.perso.getDetectLife() && !objet.isClassId(159))) {

							if (!objet.getVolant()) {
								creatureVivanteAR.add(new ToRender(objet, x, y));
							} else {
								creatureVivanteAR_Volantes.add(new ToRender(objet, x, y));
							}
						}

						i++;
					}

				} else {

					// A cell with an empty list gets null.gif, drawn before RENDER so any later
					// layer covers it.
					imc = new ImageIcon("./images/null.gif");
					imageTile = imc.getImage();
					buffer.drawImage(imageTile,
							x * 32 - imageTile.getWidth(this) + 32 - 16 + imageTile.getWidth(this) / 2,
							y * 32 - imageTile.getHeight(this) + 32, this);
				}
				x++;
			}
			y++;
		}

		RENDER();

		// Rain falls on cells that are neither hidden nor covered; a cell is covered when its
		// ground reports getInterieur, or it holds a class-140 entity or a class-101 entity whose
		// modele is not boulder, statue, colonne or fence.
		if (leJeu.monde.renderRainBol && !leJeu.monde.asciiBol) {
			ausec = false;
			y = 0;
			while (y < 15) {
				x = 0;
				while (x < 20) {
					ausec = false;

					if (leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7] != null)
						ausec = leJeu.monde.groundsGrid[x + persoX - 9][y + persoY - 7].getInterieur();

					if (leJeu.monde.pluie && leJeu.monde.perso.indexTerrainZ <= 0 && !doitEtreOcculte(x, y)) {

						i = 0;
						while (i < grilleAffiche[x][y].size()) {

							objet = (Entite) grilleAffiche[x][y].get(i);

							if (objet.isClassId(101) && objet.getModele().compareTo("boulder") != 0
									&& objet.getModele().compareTo("statue") != 0
									&& objet.getModele().compareTo("colonne") != 0
									&& objet.getModele().compareTo("fence") != 0)
								ausec = true;
							if (objet.isClassId(140))
								ausec = true;
							i++;
						}

						if (!ausec && leJeu.monde.renderRainBol) {
							if (intpluie == 0) {
								buffer.drawImage(imageTilePluie0, x * 32, y * 32, this);
							} else if (intpluie == 1) {
								buffer.drawImage(imageTilePluie1, x * 32, y * 32, this);
							} else {
								buffer.drawImage(imageTilePluie2, x * 32, y * 32, this);
							}
						}
					}
					x++;
				}
				y++;
			}

			// Advances the rain image once per painted rain frame, giving a three-step loop.
			if (intpluie == 0)
				intpluie = 1;
			else if (intpluie == 1)
				intpluie = 2;
			else
				intpluie = 0;

			if (leJeu.monde.pluie && leJeu.monde.perso.indexTerrainZ <= 0) {

				// Math.random() * 100 + 1 < 2 holds when the random value is below 0.01, so
				// thunder rolls on about one rain frame in a hundred.
				if (Math.random() * 100 + 1 < 2)
					tonnerre = true;

				if (tonnerre) {
					if (leJeu.sonsBol) {
						// The volume is a whole number from -15 to -1; the flash covers the screen
						// only when perso.estDehors is set and the volume is between -7 and -1.
						// With sounds off, volumeTonnerre keeps its earlier value.
						volumeTonnerre = ((int) (Math.random() * 15) + 1) * -1;
						new ThreadSon("./sons/ambiance/tonnerre.wav", volumeTonnerre).start();
					}

					if (leJeu.monde.perso.estDehors && Math.abs(volumeTonnerre) < 8) {
						buffer.drawImage(imageTileStorm, 0, 0, this);
					}
					tonnerre = false;
				}

			}
		}

		y = 0;
		while (y < 15) {
			x = 0;
			while (x < 20) {
				// exploGrid values 2, 3 and 4 draw the fire, ice and acide images, or an orange,
				// blue or green X in ASCII mode.
				if (leJeu.monde.exploGrid[x + persoX - 9][y + persoY - 7] == 2) {
					if (!leJeu.monde.asciiBol) {
						if (leJeu.monde.largeTilesBol)
							buffer.drawImage(imageTileFire,
									x * 32 - imageTileFire.getWidth(this) + 32 - 16
											+ imageTileFire.getWidth(this) / 2,
									y * 32 - imageTileFire.getHeight(this) + 32, this);
						else
							buffer.drawImage(imageTileFire, x * 32, y * 32, 32, 32, this);
					} else {
						renderAsciiANIM(buffer, "X", Color.orange, x, y, true, getFont());
					}
				}
				if (leJeu.monde.exploGrid[x + persoX - 9][y + persoY - 7] == 3) {
					if (!leJeu.monde.asciiBol) {
						if (leJeu.monde.largeTilesBol)
							buffer.drawImage(imageTileIce,
									x * 32 - imageTileIce.getWidth(this) + 32 - 16
											+ imageTileIce.getWidth(this) / 2,
									y * 32 - imageTileIce.getHeight(this) + 32, this);
						else
							buffer.drawImage(imageTileIce, x * 32, y * 32, 32, 32, this);
					} else {
						renderAsciiANIM(buffer, "X", Color.blue, x, y, true, getFont());
					}
				}
				if (leJeu.monde.exploGrid[x + persoX - 9][y + persoY - 7] == 4) {
					if (!leJeu.monde.asciiBol) {
						if (leJeu.monde.largeTilesBol)
							buffer.drawImage(imageTileAcide,
									x * 32 - imageTileAcide.getWidth(this) + 32 - 16
											+ imageTileAcide.getWidth(this) / 2,
									y * 32 - imageTileAcide.getHeight(this) + 32, this);
						else
							buffer.drawImage(imageTileAcide, x * 32, y * 32, 32, 32, this);
					} else {
						renderAsciiANIM(buffer, "X", Color.green, x, y, true, getFont());
					}
				}
				// eclairageGrid value 1 gets the penombre2 overlay unless infraRedGrid or xRayGrid
				// marks the cell; at night, night vision tints every infrared cell.
				if (leJeu.monde.eclairageGrid[x + persoX - 9][y + persoY - 7] == 1
						&& !(leJeu.monde.infraRedGrid[x + persoX - 9][y + persoY - 7]
								|| leJeu.monde.xRayGrid[x + persoX - 9][y + persoY - 7])) {
					buffer.drawImage(imageTilepenombre2, x * 32, y * 32, this);
				}
				if (leJeu.monde.getNuit() && leJeu.monde.perso.getNightvision()
						&& leJeu.monde.infraRedGrid[x + persoX - 9][y + persoY - 7]) {
					buffer.drawImage(imageTileNightVision, x * 32, y * 32, this);
				}
				x++;
			}
			y++;
		}

		// CTENEBRES
		y = 0;
		while (y < 15) {
			x = 0;
			while (x < 20) {

				// Cells kept in memoTerrainGrid but hidden now are drawn as a grey #, so
				// remembered cells stay on screen in the dark.
				if (leJeu.monde.memoTerrainGrid[x + persoX - 9][y + persoY - 7] && doitEtreOcculte(x, y)) {

					buffer.setColor(new Color(105, 105, 105));
					buffer.drawString("#", x * 32 + 10, y * 32 + 20);
				}

				if (leJeu.monde.trousPlafondGrid[x + persoX - 9][y + persoY - 7] && !doitEtreOcculte(x, y)) {
					buffer.drawImage(imageTileTrouPlafond, x * 32, y * 32, this);
				}

				x++;
			}
			y++;
		}

		// The underwater tint covers the whole 20 by 15 view.
		if (leJeu.monde.perso.getEstDansEau() && !leJeu.monde.asciiBol) {

			y = 0;
			while (y < 15) {
				x = 0;
				while (x < 20) {
					buffer.drawImage(imageTileUnderWater, x * 32, y * 32, this);
					x++;
				}
				y++;
			}

		}

		// Each queued shot draws its missile at the current point, converted from a world cell to
		// screen pixels, and advances one point per frame; it is removed as soon as its index
		// reaches the last point, so points 0 to length-2 are drawn.
		for (int i = 0; i < anim_Tir_Multi_AR.size(); i++) {
			Anim_Tir_Multi atm = (Anim_Tir_Multi) anim_Tir_Multi_AR.get(i);
			Point[] tabPtTIRMulti = atm.getTablo_de_tir_AR();
			Point ptatm = tabPtTIRMulti[atm.getIndexTir()];
			ptatm = conversionGridToRender((int) ptatm.getX(), (int) ptatm.getY());
			if (!leJeu.monde.asciiBol) {
				String missATMSTR = atm.getImageMissileStr();
				imc = new ImageIcon(missATMSTR);
				imageTile = imc.getImage();
				buffer.drawImage(imageTile, (int) ptatm.getX(), (int) ptatm.getY(), this);
			} else {
				buffer.drawImage(imageTileASCIIX, (int) ptatm.getX(), (int) ptatm.getY(), this);
			}

			atm.setIndexTir(atm.getIndexTir() + 1);
			if (atm.getIndexTir() == tabPtTIRMulti.length - 1)
				anim_Tir_Multi_AR.remove(atm);
		}

		// This path draws its last point too and pauses the world until then: with three points,
		// frames draw indices 0, 1 and 2, and the third frame clears both flags.
		if (boolTir_CIBLAGE) {
			leJeu.monde.mondePause = true;

			if (!leJeu.monde.asciiBol) {
				imc = new ImageIcon(missileStr);
				imageTile = imc.getImage();
			}

			ciblagePT = tablo_de_tir[indexTirCiblage];
			ciblagePT = conversionGridToRender((int) ciblagePT.getX(), (int) ciblagePT.getY());
			if (!leJeu.monde.asciiBol) {
				buffer.drawImage(imageTile, (int) ciblagePT.getX(), (int) ciblagePT.getY(), this);
			} else {
				buffer.drawImage(imageTileASCIIX, (int) ciblagePT.getX(), (int) ciblagePT.getY(), this);
			}

			if (indexTirCiblage == tablo_de_tir.length - 1) {
				boolTir_CIBLAGE = false;
				leJeu.monde.mondePause = false;
			} else
				indexTirCiblage++;
		}

		// Death draws the tomb image in the bottom-right corner, replaces the banner text and
		// cancels zoom on every frame.
		if (leJeu.monde.perso.getMort()) {
			buffer.drawImage(imageTileTOMB, 640 - imageTileTOMB.getWidth(this), 480 - imageTileTOMB.getHeight(this),
					this);
			if (lang)
				onGroundStr = "YOU ARE DEAD";
			else
				onGroundStr = "VOUS ETES MORT";
			leJeu.monde.zoom = 0;
		}

		// The map name is drawn in yellow at the top-left, in the language chosen by lang.
		buffer.setFont(new Font("Dialog", Font.BOLD, 14));
		buffer.setColor(Color.yellow);
		if (lang)
			buffer.drawString(leJeu.monde.nomMapE, 16, 16);
		else
			buffer.drawString(leJeu.monde.nomMap, 16, 16);

		buffer.setFont(new Font("Dialog", Font.PLAIN, 12));
		if (farLook && objetFarLook != null) {

			buffer.setFont(new Font("Dialog", Font.PLAIN, 12));

			boolean affichArmeBol = false;
			boolean affichArmureBol = false;

			// The tooltip only shows when the clicked cell is not hidden on screen; the test uses
			// the cell's screen tile, not the click pixel.
			Point ptFL = conversionGridToAffichGrid(farX, farY);

			if (!doitEtreOcculteFULL(objetFarLook, (int) ptFL.getX(), (int) ptFL.getY())) {
				if (objetFarLook.getVisible()) {

					String infoDead = "";
					if (objetFarLook.getMort() && objetFarLook.isCreatureId()) {
						if (lang)
							infoDead = " (dead)";
						else
							infoDead = " (mort)";
					}

					String infoArme = "";
					if (objetFarLook.isCreatureId() && objetFarLook.getArmeEquipe() != null) {
						affichArmeBol = true;
						if (lang)
							infoArme = objetFarLook.getArmeEquipe().getNomE();
						else
							infoArme = objetFarLook.getArmeEquipe().getNom();
					}

					String infoArmure = "";
					if (objetFarLook.isCreatureId() && objetFarLook.getArmureEquipe() != null) {
						affichArmureBol = true;
						if (lang)
							infoArmure = objetFarLook.getArmureEquipe().getNomE();
						else
							infoArmure = objetFarLook.getArmureEquipe().getNom();
					}

					// A live creature counts as hostile with getHostilite, with 150 among its
					// hereditary enemies, or with perso among its enemy entities.
					String infoHostile = "";
					if (objetFarLook.isCreatureId() && !objetFarLook.getMort()
							&& (objetFarLook.getHostilite()
									|| objetFarLook.getEnnemiHereditairesAL().contains(150)
									|| objetFarLook.getEnnemiAL_ENTITE().contains(leJeu.monde.perso))) {
						infoHostile = " (hostile)";
					} else if (!objetFarLook.getMort() && objetFarLook.isCreatureId()) {
						if (lang)
							infoHostile = " (not hostile)";
						else
							infoHostile = " (pas hostile)";
					}

					// Debug mode appends id, position, size, flying and obstacle flags to the
					// first tooltip line.
					if (leJeu.monde.testGRIDSBol) {
						infoDead = infoDead + " Id: " + objetFarLook.getClassId();
						infoDead = infoDead + " X: " + objetFarLook.getCooX();
						infoDead = infoDead + " Y: " + objetFarLook.getCooY();
						infoDead = infoDead + " small: " + objetFarLook.getPetiteTaille();
						infoDead = infoDead + " fly: " + objetFarLook.getVolant();
						infoDead = infoDead + " Obstacle: " + objetFarLook.isObstacleId();
					}

					if (lang) {
						buffer.setColor(Color.white);

						String infoCasse = "";
						if (objetFarLook.getCasse() && !objetFarLook.isCreatureId())
							infoCasse = " (broken)";

						if (!leJeu.monde.perso.getHallu()) {
							// Identified entities with a non-empty true name show that name,
							// others show getNomE. The white box is drawn first and sized from the
							// whole line, so 13 characters give 13 * 7 + 20 = 111 pixels.
							if (objetFarLook.getIdentified() && objetFarLook.getTrueNameE().compareTo("") != 0) {
								buffer.fillRect(farXT, farYT,
										(objetFarLook.getTrueNameE() + infoHostile + infoCasse + infoDead).length()
												* mult_incrStrFL + plus_incrStrFL,
										30);
								buffer.setColor(Color.black);
								buffer.drawString(objetFarLook.getTrueNameE() + infoHostile + infoCasse + infoDead,
										farXT + 10, farYT + 20);
							} else {
								buffer.fillRect(farXT, farYT,
										(objetFarLook.getNomE() + infoHostile + infoCasse + infoDead).length()
												* mult_incrStrFL + plus_incrStrFL,
										30);
								buffer.setColor(Color.black);
								buffer.drawString(objetFarLook.getNomE() + infoHostile + infoCasse + infoDead,
										farXT + 10, farYT + 20);
							}

							// Weapon and armour lines sit 30 and 60 pixels below the first line,
							// each in its own white box.
							if (affichArmeBol) {
								buffer.setColor(Color.white);
								buffer.fillRect(farXT, farYT + 30,
										("Weapon: " + infoArme).length() * mult_incrStrFL + plus_incrStrFL, 30);
								buffer.setColor(Color.black);
								buffer.drawString("Weapon: " + infoArme, farXT + 10, farYT + 50);
							}

							if (affichArmureBol) {
								buffer.setColor(Color.white);
								buffer.fillRect(farXT, farYT + 60,
										("Armor: " + infoArmure).length() * mult_incrStrFL + plus_incrStrFL, 30);
								buffer.setColor(Color.black);
								buffer.drawString("Armor: " + infoArmure, farXT + 10, farYT + 80);
							}

						} else {
							// Hallucination replaces the description with a fixed text.
							buffer.fillRect(farXT, farYT, ("who knows...").length() * mult_incrStrFL + plus_incrStrFL,
									30);
							buffer.setColor(Color.black);
							buffer.drawString("who knows...", farXT + 10, farYT + 20);
						}

					} else {
						buffer.setColor(Color.white);

						String infoCasse = "";
						if (objetFarLook.getCasse() && !objetFarLook.isCreatureId())
							infoCasse = " (cassé)";

						if (!leJeu.monde.perso.getHallu()) {
							if (objetFarLook.getIdentified() && objetFarLook.getTrueName().compareTo("") != 0) {
								buffer.fillRect(farXT, farYT,
										(objetFarLook.getTrueName() + infoHostile + infoCasse + infoDead).length()
												* mult_incrStrFL + plus_incrStrFL,
										30);
								buffer.setColor(Color.black);
								buffer.drawString(objetFarLook.getTrueName() + infoHostile + infoCasse + infoDead,
										farXT + 10, farYT + 20);
							} else {
								buffer.fillRect(farXT, farYT,
										(objetFarLook.getNom() + infoHostile + infoCasse + infoDead).length()
												* mult_incrStrFL + plus_incrStrFL,
										30);
								buffer.setColor(Color.black);
								buffer.drawString(objetFarLook.getNom() + infoHostile + infoCasse + infoDead,
										farXT + 10, farYT + 20);
							}

							if (affichArmeBol) {
								buffer.setColor(Color.white);
								buffer.fillRect(farXT, farYT + 30,
										("Arme: " + infoArme).length() * mult_incrStrFL + plus_incrStrFL, 30);
								buffer.setColor(Color.black);
								buffer.drawString("Arme: " + infoArme, farXT + 10, farYT + 50);
							}

							if (affichArmureBol) {
								buffer.setColor(Color.white);
								buffer.fillRect(farXT, farYT + 60,
										("Armure: " + infoArmure).length() * mult_incrStrFL + plus_incrStrFL, 30);
								buffer.setColor(Color.black);
								buffer.drawString("Armure: " + infoArmure, farXT + 10, farYT + 80);
							}

						} else {
							buffer.fillRect(farXT, farYT, ("qui sait...").length() * mult_incrStrFL + plus_incrStrFL,
									30);
							buffer.setColor(Color.black);
							buffer.drawString("qui sait...", farXT + 10, farYT + 20);
						}
					}
				} else {
					// Invisible class-140 entities are described only by a fixed wall text, plus
					// the broken mark.
					if (!objetFarLook.getVisible() && objetFarLook.isClassId(140)) {
						buffer.setColor(Color.white);

						String infoCasse = "";
						if (objetFarLook.getCasse())
							infoCasse = " (broken)";

						String nomMUR = "";
						if (lang) {
							nomMUR = "A wall";
						} else {
							nomMUR = "Un mur";
						}
						buffer.fillRect(farXT, farYT, (nomMUR + infoCasse).length() * mult_incrStrFL + plus_incrStrFL,
								30);
						buffer.setColor(Color.black);
						buffer.drawString(nomMUR + infoCasse, farXT + 10, farYT + 20);
					}

				}
			}
		}

		// The banner is redrawn on every frame and sized from onGroundStr by the same width rule
		// as the tooltip.
		buffer.setColor(Color.white);
		buffer.fillRect(100, 440, onGroundStr.length() * mult_incrStrFL + plus_incrStrFL, 30);
		buffer.setColor(Color.black);
		buffer.drawString(onGroundStr, 110, 460);

		buffer.setFont(new Font("Monospaced", Font.PLAIN, 27));

		// Debug overlay: image counts first, then markers from the test grids; testSonGrid cells
		// equal to -666 are skipped, others print their value.
		if (leJeu.monde.testGRIDSBol) {
			buffer.setFont(new Font("Monospaced", Font.PLAIN, 14));

			buffer.setColor(Color.white);
			buffer.drawString(" NI: " + new Integer(oldDisplayCount).toString() + " stock: "
					+ leJeu.stockImage.imagesCatStr.size(), 16, 64);

			y = 0;
			while (y < 15) {
				x = 0;
				while (x < 20) {

					if (leJeu.monde.testRadarCreatureGrid[x + persoX - 9][y + persoY - 7] == 1) {
						buffer.setColor(Color.white);
						buffer.drawString("x", x * 32 + 10, y * 32 + 20);
						buffer.drawImage(imageRadar, x * 32, y * 32, this);
					}

					if (leJeu.monde.testDestinationGrid[x + persoX - 9][y + persoY - 7] == 1) {
						buffer.setColor(Color.green);
						buffer.drawString("X", x * 32 + 10, y * 32 + 20);
					}

					if (leJeu.monde.testEnnemisVusParCreatureGrid[x + persoX - 9][y + persoY - 7] == 1) {
						buffer.setColor(Color.red);
						buffer.drawString("E", x * 32 + 10, y * 32 + 20);
					}

					if (leJeu.monde.testSonGrid[x + persoX - 9][y + persoY - 7] != -666) {
						buffer.setColor(Color.yellow);
						buffer.drawString(new Integer(leJeu.monde.testSonGrid[x + persoX - 9][y + persoY - 7])
								.toString(), x * 32 + 10, y * 32 + 20);
					}

					x++;
				}
				y++;
			}

			buffer.setFont(new Font("Monospaced", Font.PLAIN, 27));
		}

		// The targeting cursor's world point from getCibleurPt is converted to a screen tile
		// before drawing.
		if (leJeu.monde.getCibleurBoolean()) {
			Point ciPt = leJeu.monde.getCibleurPt();
			int x = (int) ciPt.getX();
			int y = (int) ciPt.getY();
			ciPt = conversionGridToAffichGrid(x, y);
			x = (int) ciPt.getX();
			y = (int) ciPt.getY();
			buffer.drawImage(imageTileCIBLEUR, x * 32, y * 32, this);
		}
		if (leJeu.monde.mondePause) {
			buffer.setColor(Color.black);
			buffer.fillRect(5, 440, 90, 30);
			buffer.setColor(Color.green);
			buffer.drawString("PAUSE", 10, 460);
		}

		// Zoom enlarges the frame by zoom pixels on each axis and shifts it up and left. Example:
		// zoom 64 draws at (-30, -32) with size 704 by 544, since 64/2 - 16*64/512 = 32 - 2 = 30.
		if (!leJeu.monde.perso.getConfused()) {
			if (leJeu.monde.zoom != 0) {
				g.drawImage(image, -((leJeu.monde.zoom / 2) - (16 * leJeu.monde.zoom / 512)), -((leJeu.monde.zoom / 2)),
						image.getWidth(this) + leJeu.monde.zoom, image.getHeight(this) + leJeu.monde.zoom, this);
			} else {
				g.drawImage(image, 0, 0, this);
			}
		} else {
			// Confusion cancels zoom and mirrors the frame: left to right on turns divisible by 3,
			// top to bottom on the others.
			leJeu.monde.zoom = 0;
			if (leJeu.monde.getTour() % 3 == 0)
				g.drawImage(image, image.getWidth(this), 0, 0, image.getHeight(this), 0, 0, image.getWidth(this),
						image.getHeight(this), this);
			else
				g.drawImage(image, 0, image.getHeight(this), image.getWidth(this), 0, 0, 0, image.getWidth(this),
						image.getHeight(this), this);
		}

		// The ASCII switch is copied only here, after the frame, so a change to leJeu.asciiBol
		// never switches mode halfway through drawing.
		leJeu.monde.asciiBol = leJeu.asciiBol;
	}

	/**
	 * Rebuilds xRayGrid and infraRedGrid over cells 10 to 89. xRayGrid marks every cell that
	 * Bresenham.inRange accepts within 4 of perso, ignoring walls; night vision marks those cells
	 * only along rays, up to and including the first opaque blocker.
	 */
	public void rayonX_InfravisionPJ_PASS() {

		infraArray.clear();

		for (int x = 10; x <= 89; x++) {
			for (int y = 10; y <= 89; y++) {
				leJeu.monde.xRayGrid[x][y] = false;
				leJeu.monde.infraRedGrid[x][y] = false;
			}
		}

		Point pjPt = new Point(leJeu.monde.perso.getCooX(), leJeu.monde.perso.getCooY());

		if (leJeu.monde.perso.getRayonX()) {
			// Uses the shared x and y fields as loop counters; paint resets them before its next
			// loop.
			for (x = leJeu.monde.perso.getCooX() - 4; x <= leJeu.monde.perso.getCooX() + 4; x++)
				for (y = leJeu.monde.perso.getCooY() - 4; y <= leJeu.monde.perso.getCooY() + 4; y++)
					if (Bresenham.inRange(pjPt, new Point(x, y), 4)) {
						leJeu.monde.xRayGrid[x][y] = true;
					}
		}

		if (leJeu.monde.perso.getNightvision()) {
			boolean ok = true;
			for (x = leJeu.monde.perso.getCooX() - 4; x <= leJeu.monde.perso.getCooX() + 4; x++) {
				for (y = leJeu.monde.perso.getCooY() - 4; y <= leJeu.monde.perso.getCooY() + 4; y++) {
					if (Bresenham.inRange(pjPt, new Point(x, y), 4))
						infraArray.add(new Point(x, y));
				}
			}

			i = 0;
			while (i < infraArray.size()) {
				liPt = (Point) infraArray.get(i);
				tabloPt = bresen.bresenham_line(leJeu.monde.perso.getCooX(), leJeu.monde.perso.getCooY(),
						(int) liPt.getX(), (int) liPt.getY());

				ok = true;
				b = 0;
				while (b < tabloPt.length) {
					studyPt = tabloPt[b];

					// The cell is marked before its entities are tested, so the blocking cell
					// itself is marked and only the cells behind it stay unmarked.
					if (ok)
						leJeu.monde.infraRedGrid[(int) studyPt.getX()][(int) studyPt.getY()] = true;

					for (z = 0; z < leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].size(); z++) {
						ici = (Entite) leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].get(z);

						if ((ici.isClassId(140) || ici.isClassId(101)) && !ici.getCasse() && !ici.getOuvert()
								&& !ici.getTransparent())
							ok = false;
					}
					b++;
				}
				i++;
			}
		}
	}

	/**
	 * Starts the single targeting animation; paint draws one point of tab per frame, starting from
	 * index 0.
	 */
	public void animationCIBLEUR(Point tab[], String imageMissileStr) {
		tablo_de_tir = tab;
		missileStr = imageMissileStr;
		boolTir_CIBLAGE = true;
		indexTirCiblage = 0;
	}

	ArrayList anim_Tir_Multi_AR = new ArrayList();

	/**
	 * Queues an independent shot; several can run at once, each advanced by paint.
	 */
	public void animationCIBLEUR_CREATURE(Point tab[], String imageMissileStr) {
		anim_Tir_Multi_AR.add(new Anim_Tir_Multi(tab, imageMissileStr));
	}

	/**
	 * Converts a world cell to the top-left pixel of its screen tile. Example: perso at (50, 50)
	 * and cell (52, 49) give tile (11, 6), pixel (352, 192).
	 */
	public Point conversionGridToRender(int gx, int gy) {
		convX = gx - leJeu.monde.perso.getCooX() + 9;
		convY = gy - leJeu.monde.perso.getCooY() + 7;
		return (new Point(convX * 32, convY * 32));
	}

	/**
	 * Same mapping without the pixel scale; results outside 0 to 19 and 0 to 14 lie off screen.
	 */
	public Point conversionGridToAffichGrid(int x, int y) {
		int xp = x - leJeu.monde.perso.getCooX() + 9;
		int yp = y - leJeu.monde.perso.getCooY() + 7;
		return (new Point(xp, yp));
	}

	/**
	 * Takes screen tile coordinates; a tile is hidden when shadowGrid or eclairageGrid holds 2 for
	 * its world cell, unless xRayGrid or infraRedGrid marks it.
	 */
	public boolean doitEtreOcculte(int xo, int yo) {
		if (!leJeu.monde.xRayGrid[xo + leJeu.monde.perso.getCooX() - 9][yo + leJeu.monde.perso.getCooY() - 7]
				&& !leJeu.monde.infraRedGrid[xo + leJeu.monde.perso.getCooX() - 9][yo + leJeu.monde.perso.getCooY() - 7]
				&& (leJeu.monde.shadowGrid[xo + leJeu.monde.perso.getCooX() - 9][yo + leJeu.monde.perso.getCooY()
						- 7] == 2
						|| leJeu.monde.eclairageGrid[xo + leJeu.monde.perso.getCooX() - 9][yo
								+ leJeu.monde.perso.getCooY() - 7] == 2)) {
			return true;
		} else
			return false;
	}

	/**
	 * Stricter test for entities. In debug mode nothing is hidden; otherwise, while perso is out
	 * of water, dead creatures on eauGrid cells are hidden, and so are walking creatures and
	 * entities that are neither creatures, obstacles nor class 110 whose water state differs from
	 * perso's; the darkness test of doitEtreOcculte applies last.
	 */
	public boolean doitEtreOcculteFULL(Entite ent, int xo, int yo) {
		if (leJeu.monde.testGRIDSBol)
			return false;

		if (ent.isCreatureId() && ent.getMort() && leJeu.monde.eauGrid[ent.getCooX()][ent.getCooY()]
				&& !leJeu.monde.perso.getEstDansEau()) {
			return true;
		} else if (ent.isCreatureId() && !ent.getVolant() && ent.getEstDansEau() != leJeu.monde.perso.getEstDansEau()
				&& !leJeu.monde.perso.getEstDansEau()) {
			return true;
		} else if (!ent.isCreatureId() && !ent.isObstacleId() && !ent.isClassId(110)
				&& ent.getEstDansEau() != leJeu.monde.perso.getEstDansEau() && !leJeu.monde.perso.getEstDansEau()) {
			return true;
		} else if (!leJeu.monde.xRayGrid[xo + leJeu.monde.perso.getCooX() - 9][yo + leJeu.monde.perso.getCooY() - 7]
				&& !leJeu.monde.infraRedGrid[xo + leJeu.monde.perso.getCooX() - 9][yo + leJeu.monde.perso.getCooY() - 7]
				&& (leJeu.monde.shadowGrid[xo + leJeu.monde.perso.getCooX() - 9][yo + leJeu.monde.perso.getCooY()
						- 7] == 2
						|| leJeu.monde.eclairageGrid[xo + leJeu.monde.perso.getCooX() - 9][yo
								+ leJeu.monde.perso.getCooY() - 7] == 2)) {
			return true;
		} else
			return false;
	}

	/**
	 * Marks every cell as unseen; los later resets the cells its rays reach to 0.
	 */
	public void assombrissementTout() {

		for (int x = 10; x <= 89; x++) {
			for (int y = 10; y <= 89; y++) {

				leJeu.monde.shadowGrid[x][y] = 2;
			}
		}
	}

	public void assombrissementEclairageTout() {

		for (int x = 10; x <= 89; x++) {
			for (int y = 10; y <= 89; y++) {

				leJeu.monde.eclairageGrid[x][y] = 2;

			}
		}
	}

	/**
	 * Adds light for cells 10 to 89: lit class-72 entities light from their own cell, and each
	 * creature lights from its position once per lit equipment item whose getEclairage is
	 * positive, always through eclairage with porteeParPerso false.
	 */
	public void illumination() {

		for (int x = 10; x <= 89; x++) {
			for (int y = 10; y <= 89; y++) {

				if (!leJeu.monde.grille[x][y].isEmpty()) {
					i = 0;
					while (i < leJeu.monde.grille[x][y].size()) {
						try {
							objet = (Entite) (leJeu.monde.grille[x][y].get(i));

							if (objet.getAlume() && objet.isClassId(72))
								eclairage(x, y, objet.getEclairage(), objet, false);

							if (objet.isCreatureId() && !objet.getEquipementVect().isEmpty()) {
								e = objet.getEquipementVect().elements();
								while (e.hasMoreElements()) {
									try {
										objet2 = (Entite) e.nextElement();
										if (objet2.getAlume()) {
											if (objet2.getEclairage() > 0)
												eclairage(objet.getCooX(), objet.getCooY(), objet2.getEclairage(),
														objet, false);
										}
									} catch (NoSuchElementException exc) {
									}
								}
							}
						} catch (NoSuchElementException exc) {
						}
						i++;
					}
				}
			}
		}
	}

	/**
	 * Daylight: every cell in the window counts as fully lit.
	 */
	public void eclairageJour() {

		for (int x = 10; x <= 89; x++) {
			for (int y = 10; y <= 89; y++) {

				leJeu.monde.eclairageGrid[x][y] = 0;

			}
		}
	}

	/**
	 * Casts light in two rings. The outer ring, radius zone*2 as judged by Bresenham.inRange, sets
	 * reached cells to 1 unless they are already 0; the inner ring, radius zone, sets reached
	 * cells to 0. Rays stop at the first class 140 or 101 entity that is not broken, open or
	 * transparent. Example: zone 3 dims cells out to 6 and fully lights cells out to 3.
	 */
	public void eclairage(int ox, int oy, int zone, Entite lum, Boolean porteeParPerso) {

		torchArray.clear();
		mursEclairCompt = 0;
		coordMurArray.clear();

		ok = true;

		lightPt = new Point(ox, oy);
		studyPt = new Point(ox, oy);

		lightArray.clear();

		for (int xe = ox - zone * 2; xe <= ox + zone * 2
				&& xe < leJeu.monde.getTG() && xe > 0; xe++) {
			for (int ye = oy - zone * 2; ye <= oy + zone * 2
					&& ye < leJeu.monde.getTG() && ye > 0; ye++) {

				if (Bresenham.inRange(new Point(ox, oy), new Point(xe, ye), zone * 2)) {
					lightArray.add(new Point(xe, ye));
				}
			}
		}

		for (int ie = 0; ie < lightArray.size(); ie++) {

			liPt = (Point) lightArray.get(ie);
			tabloPt = bresen.bresenham_line(ox, oy, (int) liPt.getX(), (int) liPt.getY());
			ok = true;
			for (int be = 0; be < tabloPt.length; be++) {
				studyPt = tabloPt[be];

				// For perso's own light the cell is lit before its blockers are tested, so the
				// blocking cell is lit too; other lights test first, so their blocking cells stay
				// dark at this point.
				if (porteeParPerso) {
					if (ok && leJeu.monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 0) {
						leJeu.monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 1;
						if (!torchArray.contains(tabloPt[be]))
							torchArray.add(tabloPt[be]);
					}
				}

				for (int ze = 0; ze < leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].size(); ze++) {
					ici = (Entite) leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].get(ze);

					if ((ici.isClassId(140) || ici.isClassId(101)) && !ici.getCasse() && !ici.getOuvert()
							&& !ici.getTransparent()) {
						// Only the first blocker of each ray is recorded, because ok is already
						// false for any later one.
						if (ok) {
							mursEclairCompt++;
							coordMurArray.add(new Point((int) studyPt.getX(), (int) studyPt.getY()));
						}
						ok = false; // uniquement le premier !
					}
				}
				if (!porteeParPerso) {
					if (ok && leJeu.monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 0) {
						leJeu.monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 1;
						if (!torchArray.contains(tabloPt[be]))
							torchArray.add(tabloPt[be]);
					}
				}
			}

		}

		// Blockers of other lights are dimmed afterwards only if los saw this light or creature;
		// los runs after the lighting in paint, so these lists hold the previous frame's results.
		if (!porteeParPerso) {
			for (int ie = 0; ie < mursEclairCompt; ie++) {
				Point cooMurToAnalyse = (Point) coordMurArray.get(ie);
				if (lumieresVusParPerso.contains(lum) || creaturesVusParPerso.contains(lum)) {
					leJeu.monde.eclairageGrid[(int) cooMurToAnalyse.getX()][(int) cooMurToAnalyse.getY()] = 1;
				}
			}
		}

		// Second ring, radius zone, traced the same way but setting cells to 0.
		lightPt = new Point(ox, oy);
		studyPt = new Point(ox, oy);

		lightArray.clear();

		mursEclairCompt = 0;
		coordMurArray.clear();

		for (int xe = ox - zone; xe <= ox + zone
				&& xe < leJeu.monde.getTG() && xe > 0; xe++) {
			for (int ye = oy - zone; ye <= oy + zone
					&& ye < leJeu.monde.getTG() && ye > 0; ye++) {

				if (Bresenham.inRange(new Point(ox, oy), new Point(xe, ye), zone)) {
					lightArray.add(new Point(xe, ye));
				}
			}
		}

		for (int ie = 0; ie < lightArray.size(); ie++) {

			liPt = (Point) lightArray.get(ie);
			tabloPt = bresen.bresenham_line(ox, oy, (int) liPt.getX(), (int) liPt.getY());
			ok = true;
			for (int be = 0; be < tabloPt.length; be++) {
				studyPt = tabloPt[be];

				// No != 0 test here: the inner ring always lights fully, overriding the 1 left by
				// the outer ring.
				if (porteeParPerso) {
					if (ok) {
						leJeu.monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 0;
						if (!torchArray.contains(tabloPt[be]))
							torchArray.add(tabloPt[be]);
					}
				}

				for (int ze = 0; ze < leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].size(); ze++) {
					ici = (Entite) leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].get(ze);

					if ((ici.isClassId(140) || ici.isClassId(101)) && !ici.getCasse() && !ici.getOuvert()
							&& !ici.getTransparent()) {

						if (ok) {
							mursEclairCompt++;
							coordMurArray.add(new Point((int) studyPt.getX(), (int) studyPt.getY()));
						}

						ok = false; // uniquement le premier !
					}
				}

				if (!porteeParPerso) {
					if (ok) {
						leJeu.monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 0;
						if (!torchArray.contains(tabloPt[be]))
							torchArray.add(tabloPt[be]);
					}
				}
			}
		}

		// Blockers of the inner ring become fully lit under the same los condition.
		if (!porteeParPerso) {
			for (int ie = 0; ie < mursEclairCompt; ie++) {
				Point cooMurToAnalyse = (Point) coordMurArray.get(ie);
				if (lumieresVusParPerso.contains(lum) || creaturesVusParPerso.contains(lum)) {
					leJeu.monde.eclairageGrid[(int) cooMurToAnalyse.getX()][(int) cooMurToAnalyse.getY()] = 0;
				}
			}
		}
	}

	/**
	 * Collects every entity on the cells of the Bresenham line from perso to murTarget and returns
	 * whether lumiere is among them.
	 */
	public boolean lumiereEstEntreMurEtPerso(Point murTarget, Entite lumiere) {
		boolean rep = false;

		ArrayList listToAnalyse = new ArrayList();

		tabloPt = bresen.bresenham_line(leJeu.monde.perso.getCooX(), leJeu.monde.perso.getCooY(),
				(int) murTarget.getX(), (int) murTarget.getY());

		for (int t = 0; t < tabloPt.length; t++) {
			studyPt = tabloPt[t];

			for (int ze = 0; ze < leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].size(); ze++) {
				ici = (Entite) leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].get(ze);

				listToAnalyse.add(ici);
			}
		}

		if (listToAnalyse.contains(lumiere))
			rep = true;

		return rep;
	}

	/**
	 * Casts a ray from perso to every cell of a 38 by 33 box around it, clipped to 0 to 99, and
	 * along each ray clears shadowGrid, updates memoTerrainGrid, collects the lights and creatures
	 * seen and updates mapGrid. Any exception is printed and ends the pass, leaving the grids
	 * partly updated.
	 */
	public void los() {
		try {
			boundArray.clear();
			boundArray.trimToSize();

			for (int x = leJeu.monde.perso.getCooX() - 18; x <= leJeu.monde.perso.getCooX() + 19; x++) {
				for (int y = leJeu.monde.perso.getCooY() - 16; y <= leJeu.monde.perso.getCooY() + 16; y++) {
					if (x >= 0 && x < 100 && y >= 0 && y < 100)
						boundArray.add(new Point(x, y));
				}
			}

			boolean memoMurVU = true;

			lumieresVusParPerso.clear();
			lumieresVusParPerso.trimToSize();
			creaturesVusParPerso.clear();
			creaturesVusParPerso.trimToSize();

			persoPt = new Point(leJeu.monde.perso.getCooX(), leJeu.monde.perso.getCooY());

			studyPt = new Point(leJeu.monde.perso.getCooX(), leJeu.monde.perso.getCooY());

			i = 0;
			while (i < boundArray.size()) {
				tabloPt = bresen.bresenham_line(persoPt, (Point) boundArray.get(i));

				pasObstacleTransparent = true;
				clair = true;
				stair = false;
				eau = false;
				arbre = false;
				creature = false;
				memoMurVU = true;

				for (b = 0; b < tabloPt.length; b++) {
					studyPt = tabloPt[b];

					// memoMurVU is true only where the cell is lit in both grids at this point;
					// cells already cleared by an earlier ray count as lit.
					if (leJeu.monde.shadowGrid[(int) studyPt.getX()][(int) studyPt.getY()] == 2 || leJeu.monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()] == 2)
						memoMurVU = false;
					else
						memoMurVU = true;

					// shadowGrid is cleared before this cell's entities are read, so the first
					// blocker on a ray is itself seen.
					if (clair)
						leJeu.monde.shadowGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 0;

					stair = false;
					eau = false;
					arbre = false;
					creature = false;

					for (z = 0; z < leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].size(); z++) {
						try {
							ici = (Entite) leJeu.monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].get(z);

							// MEMO TERRAIN
							if (clair && memoMurVU) {
								// A seen and lit cell is remembered when it holds an unbroken
								// class-101 entity or an unbroken invisible class-140 one, and
								// forgotten otherwise; the last entity tested in the cell decides.
								if (!ici.getCasse()
										&& (ici.isClassId(101) || ici.isClassId(140) && !ici.getVisible()))
									leJeu.monde.memoTerrainGrid[(int) studyPt.getX()][(int) studyPt.getY()] = true;
								else
									leJeu.monde.memoTerrainGrid[(int) studyPt.getX()][(int) studyPt.getY()] = false;
							}

							// OBSTACLES
							if ((ici.isClassId(140) || ici.isClassId(101)) && !ici.getCasse() && !ici.getOuvert()
									&& !ici.getTransparent())
								clair = false;

							// OBSTACLE TRANSPARENT
							if (ici.isClassId(101) && !ici.getCasse() && ici.getTransparent())
								pasObstacleTransparent = false;

							// STAIRS et TROUS
							if (ici.getVisible() && (ici.getModele().compareTo("trou") == 0
									|| ici.getModele().compareTo("standardstairUP") == 0
									|| ici.getModele().compareTo("standardstairDOWN") == 0))
								stair = true;

							// EAU
							if (ici.getVisible() && ici.getClassId() == 110)
								eau = true;

							// ARBRES
							if (ici.getVisible() && ici.getClassId() == 100)
								arbre = true;

							// CREATURES
							if (ici.getVisible() && ici.isCreatureId() && (leJeu.monde.perso.getEstDansEau()
									|| ici.getEstDansEau() == leJeu.monde.perso.getEstDansEau()))
								creature = true;

							// LUMIERES OU CREATURES VUS APRES ECLAIRAGE
							if (ici.getAlume()) {
								if (clair && !lumieresVusParPerso.contains(ici)) {
									if (ici.isClassId(72)) {
										lumieresVusParPerso.add(ici);
									}
								}
							}

							// Creatures are recorded while the ray is still clear, whether visible
							// or not, which is what eclairage tests for light carried by
							// creatures.
							if (clair && !creaturesVusParPerso.contains(ici)) {
								if (ici.isCreatureId()) {
									creaturesVusParPerso.add(ici);
								}
							}

						} catch (NoSuchElementException exc) {
						}
					}
					// Example: perso at (50, 50) and cell (53, 46) give vx 3 and vy 4, so vmin is
					// 4, within the daylight sight of 10.
					vx = Math.abs((int) studyPt.getX() - leJeu.monde.perso.getCooX());
					vy = Math.abs((int) studyPt.getY() - leJeu.monde.perso.getCooY());

					if (vx < vy)
						vmin = vy;
					else
						vmin = vx;

					if (!leJeu.monde.getNuit() && leJeu.monde.perso.indexTerrainZ <= 0)
						sight = 10;
					else
						sight = leJeu.monde.perso.getVue() + 1;

					// TERRAIN
					if (clair && pasObstacleTransparent && vmin <= sight
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 3)
						leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 0;
					// mapGrid order: a clear cell in range becomes 0 unless it holds 3; once the
					// ray is blocked, including at the blocker cell itself, a cell becomes 1 only
					// if it holds none of 0, 3, 4, 5 or 6. Stair, water, tree and creature codes
					// then apply in that order without overwriting 1, so the last match wins.
					if (!clair && vmin <= sight
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 3
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 6 // creature
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 5 // arbre
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 4 // eau
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 0)
						leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 1;

					// A transparent unbroken class-101 entity marks its own cell and the rest of
					// the ray the same way.
					if (!pasObstacleTransparent && vmin <= sight
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 3
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 6 // creature
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 5 // arbre
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 4 // eau
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 0)
						leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 1;

					// ESCALIERS
					if (stair && vmin <= sight
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 1)
						leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 3;

					// EAU
					if (eau && vmin <= sight && leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 1)
						leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 4;

					// ARBRES
					if (arbre && vmin <= sight
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 1)
						leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 5;

					// CREATURES
					if (clair && creature && vmin <= sight
							&& leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] != 1)
						leJeu.monde.mapGrid[(int) studyPt.getX()][(int) studyPt.getY()] = 6;

					// perso's own cell is set to 2 after every step, so no other code stays there.
					leJeu.monde.mapGrid[leJeu.monde.perso.getCooX()][leJeu.monde.perso.getCooY()] = 2;
				}

				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public CryptRL getLeJeu() {
		return leJeu;
	}

}
