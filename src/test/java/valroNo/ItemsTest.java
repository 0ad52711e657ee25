package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Items and map-building classes, driven through the game's own keys, generators and catalogues. */
class ItemsTest extends Partie {

    /** The kit CreationPerso hands a new character: `w` equips dagger and armour, `a` lights the torch. */
    @Test
    void startingKitEquipsAndTorchLights() {
        Arme dague = new Arme(false, "dagger", "Une dague", "A dagger", 0, "Objet", true, "./images/weapons/tinydagger.gif");
        Armure cuir = new Armure(false, "softleather", "Armure de cuir souple classique", "Soft leather armor", 0, "Objet", true, "./images/armors/leatherArmor.gif");
        Outil torche = new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true, "./images/outils/torche.gif");
        perso.getEquipementVect().add(dague);
        perso.getEquipementVect().add(cuir);
        perso.getEquipementVect().add(torche);
        int atk = perso.getAtkModifiee(), def = perso.getDefModifiee();

        press('w', 'a'); // weapons are listed first
        assertSame(dague, perso.getArmeEquipe());
        assertTrue(perso.getAtkModifiee() > atk);

        press('w', 'b'); // then armour
        assertSame(cuir, perso.getArmureEquipe());
        assertTrue(perso.getDefModifiee() > def);

        assertFalse(torche.getAlume(), "a new torch is unlit");
        int vue = perso.getVue();
        press('a', 'a'); // the torch is the only tool
        assertTrue(torche.getAlume());
        assertTrue(perso.getVue() > vue, "a lit torch widens the view");
    }

    /** Applying a shovel towards a free cell digs a hole there and wears the shovel, without breaking it. */
    @Test
    void shovelDigsAHole() {
        Outil pelle = new Outil(false, "pelle", "Une pelle", "A shovel", 0, "Objet", true, "./images/outils/pelle.gif");
        perso.getEquipementVect().add(pelle);
        int structure = pelle.getStructureMat();

        press('a', 'a', '6'); // apply, the shovel, east

        assertTrue(monde.grille[51][50].stream().anyMatch(o -> ((Entite) o).getModele().equals("trou")));
        assertTrue(pelle.getStructureMat() < structure);
        assertFalse(pelle.getCasse());

        pelle.setCasse(monde, true);
        press('a', 'a', '4'); // a broken shovel asks no direction: 4 walks west
        assertFalse(monde.grille[49][50].stream().anyMatch(o -> ((Entite) o).getModele().equals("trou")));
    }

    /** A creature whose hit points fall below 1 in its own turn update drops what it carries on its cell. */
    @Test
    void aCreatureDyingInItsTurnDropsItsEquipmentOnItsCell() {
        Creature bug = insecte(30, 30);
        Outil torche = new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true, "");
        bug.getEquipementVect().add(torche);
        bug.setCurrentHitPts(0);

        bug.updateETATSCREATURE(monde);

        assertTrue(bug.getMort());
        assertTrue(monde.grille[30][30].contains(torche));
    }

    /** A creature that walks onto the void falls: what it carried stays on the cell where it fell. */
    @Test
    void aCreatureFallingIntoTheVoidDropsItsEquipmentWhereItFell() {
        Creature bug = insecte(30, 30);
        Outil torche = new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true, "");
        bug.getEquipementVect().add(torche);
        monde.grille[30][30].add(new VraiVide());

        bug.analyseDuSol(monde, 30, 30);

        assertTrue(bug.getMort());
        assertTrue(monde.grille[30][30].contains(torche));
    }

    /** Buying from a merchant costs ten gold a level, less the buyer's BARATIN discount; the item lands at the buyer's feet. */
    @Test
    void baratinLowersThePurchasePrice() {
        Creature marchand = insecte(51, 50);
        Contenant coffre = new Contenant(monde, false, false, true, 0, true, false, "coffrestandard", "Un coffre", "A chest", true, "", "", "", "");
        marchand.setCoffreCommerce(coffre);
        Outil pelle = new Outil(false, "pelle", "Une pelle", "A shovel", 0, "Objet", true, "");
        pelle.setNiveau(4);
        coffre.getContenu().add(pelle);
        perso.setBaratinLvl(10);
        perso.setOr(100);
        perso.setOrdreString("buy");

        perso.retourDeSelectionDansEquipement(pelle, marchand);

        assertEquals(100 - (40 - 4), perso.getOr());
        assertTrue(monde.grille[50][50].contains(pelle));
    }

    /** A shovel applied to a tombstone with a body raises a living skeleton, hostile to the digger. */
    @Test
    void diggingAGraveRaisesALivingSkeleton() throws Exception {
        Files.createDirectories(Path.of("graveyard"));
        Graveyard gy = new Graveyard();
        gy.crypte.put("Yorick", "");
        Serialiseur.enregistreur(gy, "./graveyard/graveyard.dat");
        Ecrit tombe = new Ecrit(false, "standardpierretombale", "Une pierre tombale", "A tombstone", "Ecrit", true, "", "", "");
        tombe.setNomCadavre("Yorick");
        monde.grille[51][50].add(tombe);
        perso.getEquipementVect().add(new Outil(false, "pelle", "Une pelle", "A shovel", 0, "Objet", true, ""));

        press('a', 'a', '6');

        Creature skel = null;
        for (ArrayList[] colonne : monde.grille)
            for (ArrayList cellule : colonne)
                if (premier(cellule, 159) != null) skel = (Creature) premier(cellule, 159);
        assertNotNull(skel, "the skeleton, wherever its turns took it");
        assertEquals("Yorick", skel.getNom());
        assertFalse(skel.getMort());
        assertTrue(skel.getEnnemiAL_ENTITE().contains(perso));
    }

    /** An oil flask applied to a lantern pours until the lantern is full. */
    @Test
    void oilFlaskFillsALantern() {
        Outil flasque = new Outil(false, "oilflask", "Flasque d huile", "Oil flask", 0, "Objet", true, "./images/outils/oilflask.gif");
        Outil lanterne = new Outil(false, "lanterne", "Une lanterne", "A lantern", 0, "Objet", true, "./images/outils/lanterne.gif");
        perso.getEquipementVect().add(flasque);
        perso.getEquipementVect().add(lanterne);
        int total = flasque.getHuile() + lanterne.getHuile();
        assertTrue(lanterne.getHuile() < lanterne.getMaxHuile(), "a new lantern has room for oil");

        press('a', 'a', 'b'); // apply the flask, then choose the lantern

        assertEquals(Math.min(total, lanterne.getMaxHuile()), lanterne.getHuile());
        assertEquals(total, flasque.getHuile() + lanterne.getHuile());
    }

    /** `g` on gold fills the purse whatever the weight; a stair is far too heavy to be taken. */
    @Test
    void goldGoesToThePurseAndStairsStayPut() {
        Gold or = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
        or.setQuantiteOr(40);
        monde.grille[50][50].add(or);
        int bourse = perso.getOr();
        press('g');
        assertEquals(bourse + 40, perso.getOr());
        assertFalse(monde.grille[50][50].contains(or));
        assertFalse(perso.getEquipementVect().contains(or));

        Escalier escalier = new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down stair", "Escalier", true, "./images/escaliers/escalierdown.gif");
        monde.grille[50][50].add(escalier);
        press('g');
        assertTrue(monde.grille[50][50].contains(escalier));
        assertFalse(perso.getEquipementVect().contains(escalier));
    }

    /** The editor clones catalogue entries through Entite.clonage(): every item class comes back whole. */
    @Test
    void catalogueEntriesCloneWhole() {
        List<Entite> entrees = new ArrayList<>();
        entrees.addAll(Catalog.creationArmesCatalogue());
        entrees.addAll(Catalog.creationArmuresCatalogue());
        entrees.addAll(Catalog.creationOutilCatalogue());
        entrees.addAll(Catalog.creationEscalierCatalogue());
        entrees.addAll(Catalog.creationPassageCatalogue());
        Gold or = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
        or.setQuantiteOr(7);
        entrees.add(or);
        // a cursed weapon's true name already carries the curse suffix: the clone must not add it twice
        Arme maudite = new Arme(false, "flail", "Fleau", "Flail", 3, "Objet", true, "./images/weapons/flail.gif");
        maudite.setCursed(true);
        entrees.add(maudite);

        for (Entite e : entrees) {
            Entite c = e.clonage();
            String m = e.getModele();
            assertNotSame(e, c, m);
            assertEquals(e.getClass(), c.getClass(), m);
            assertEquals(e.getClassId(), c.getClassId(), m);
            assertEquals(e.getNom(), c.getNom(), m);
            assertEquals(e.getTrueName(), c.getTrueName(), m);
            assertEquals(e.getTileStr(), c.getTileStr(), m);
            assertEquals(e.getCharAscii(), c.getCharAscii(), m);
            assertEquals(e.getPoids(), c.getPoids(), m);
            assertEquals(e.getStructureMat(), c.getStructureMat(), m);
            assertEquals(e.getMagicBonus(), c.getMagicBonus(), m);
            assertEquals(e.getBonusAtk(), c.getBonusAtk(), m);
            assertEquals(e.getBonusDef(), c.getBonusDef(), m);
            assertEquals(e.getUseAsWeapon() || e.getUseAsArmor(), c.getUseAsWeapon() || c.getUseAsArmor(), m);
            assertEquals(e.getPeutEclairer(), c.getPeutEclairer(), m);
            assertEquals(e.getHuile(), c.getHuile(), m);
            assertEquals(e.getMaxHuile(), c.getMaxHuile(), m);
            assertEquals(e.getPeutCasser(), c.getPeutCasser(), m);
            assertEquals(e.getPeutCreuser(), c.getPeutCreuser(), m);
            assertEquals(e.getBonusCrochetage(), c.getBonusCrochetage(), m);
            assertEquals(e.getQuantiteOr(), c.getQuantiteOr(), m);
        }
    }

    /** Rebuild test maps: both generators lay their walls, carved doors, stairs and chests, and the maps save and load. */
    @Test
    void rebuiltTestMapsHoldTheirLayout(@TempDir Path tmp) throws Exception {
        game.pmg = new MapsGates(tmp.resolve("PMG.dat").toString());
        Field f = CryptRL.class.getDeclaredField("grille");
        f.setAccessible(true);

        game.generationX0Y0Zm1();
        ArrayList[][] grenier = relu(tmp, "grenier", (ArrayList[][]) f.get(game));
        assertEquals("standardstairDOWN", premier(grenier[33][23], 30).getModele());
        assertNotNull(premier(grenier[30][25], 101), "west wall of the attic");
        // the carved passage reaches the room's west wall at x=30
        assertNull(premier(grenier[30][32], 101));
        assertNotNull(premier(grenier[26][32], 140), "door on the carved passage");
        assertNull(premier(grenier[26][32], 101));

        game.generationX0Y0Z0();
        ArrayList[][] carte = relu(tmp, "carte", (ArrayList[][]) f.get(game));
        assertEquals("standardstairUP", premier(carte[33][23], 30).getModele());
        assertEquals("standardstairDOWN", premier(carte[39][22], 30).getModele());
        assertEquals("standardstairDOWN", premier(carte[26][41], 30).getModele());
        // door carved out of the filled block, with walls left on both sides
        assertNotNull(premier(carte[30][29], 140));
        assertNull(premier(carte[30][29], 101));
        assertNotNull(premier(carte[30][28], 101));
        // graveyard fence: inclusive runs close x 22..41 on row 67 except the gate
        for (int x = 22; x <= 41; x++)
            assertNotNull(premier(carte[x][67], x == 28 ? 140 : 101), "x=" + x);
        assertEquals(130, premier(carte[28][56], 130).getClassId());
        assertEquals(3, carte[27][68].stream().filter(o -> ((Entite) o).getPeutCreuser()).count());

        Contenant coffre = (Contenant) premier(carte[17][35], 120);
        assertTrue(coffre.getContenu().stream().anyMatch(o -> ((Entite) o).getPeutCasser()), "the old pick");
        assertTrue(coffre.getContenu().stream().anyMatch(o -> ((Entite) o).isClassId(70)), "the flail");
        Contenant coffreMarchand = (Contenant) premier(carte[37][42], 120);
        assertEquals(100, ((Entite) coffreMarchand.getContenu().get(0)).getQuantiteOr());
    }

    /** Saves a grid as sauvegardeTerrain does, into the temp dir, and reads it back. */
    ArrayList[][] relu(Path tmp, String nom, ArrayList[][] grille) throws Exception {
        MapFile map = new MapFile();
        map.grille = grille;
        map.groundsGrid = new Ground[1][1];
        String chemin = tmp.resolve(nom + ".sav").toString();
        Serialiseur.enregistreur(map, chemin);
        assertTrue(Files.size(Path.of(chemin)) > 0);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(chemin))) {
            return ((MapFile) in.readObject()).grille;
        }
    }

    Entite premier(ArrayList cellule, int classId) {
        for (Object o : cellule)
            if (((Entite) o).isClassId(classId)) return (Entite) o;
        return null;
    }
}
