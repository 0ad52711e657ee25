/*
 * Defines a fairy-type creature with class id 162. Species eviltree gets a fixed profile of stats,
 * environments, display and enemies, while other species keep the superclass values apart from the
 * common flags. The power pool is sized from intelligence after any override. Cloning starts from
 * skeleton constructor values and copies this creature's state over them through setters, and
 * eating the corpse lowers the eater's hunger by twenty per unit of weight.
 */
package valroNo;

import java.awt.Color;

public class Faerie_Category extends Creature {

    public Faerie_Category(Monde world, boolean mort, String espece, String nom,
        String nomE, boolean hostiliteBol, String typeObjet, boolean visible,
        String tileStr, String tileStrMort, String cri) {
        super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible,
            tileStr, tileStrMort, cri);

        setClassId(162);

        // Only hostile instances gain enemy id 150.
        if (hostiliteBol) {
            getEnnemiHereditairesAL().add(Integer.valueOf(150));
        }

        setPeutManipuler(true);
        setPeutParler(true);
        setSapiens(true);

        // compareTo returns 0 only for an exact, case-sensitive match of the species string.
        if (getEspece().compareTo("eviltree") == 0) {
            getNaturalEnvironnement().add(Integer.valueOf(2));
            getNaturalEnvironnement().add(Integer.valueOf(7));

            // The tree cancels the speaking and sapient flags set just above but keeps
            // manipulation.
            setPeutParler(false);
            setSapiens(false);

            setNiveau(7);

            setForce(9);
            setDexterite(5);
            setIntelligence(2);
            setConstitution(10);

            // Hit points come from the constitution set just before: 10 times 20 gives 200, and
            // current hit points start full.
            setMaxHitPts(getConstitution() * 20);
            setCurrentHitPts(getMaxHitPts());

            setVue(7);
            setRapidite(1);
            setPoids(600);
            setPrioriteInitiale(2);
            // Priority starts at the initial value of 2.
            setPriorite(getPrioriteInitiale());
            // Called after every stat is set, so it works from the tree's values.
            miseAJourCREATURE();

            setCharAscii("T");
            setColAscii(Color.green);

            //------ennemis hereditaires de cette creature
            getEnnemiHereditairesAL().add(Integer.valueOf(153));
            // The tree's enemies are ids 153 to 161 except 156, added after any id 150 from above.
            getEnnemiHereditairesAL().add(Integer.valueOf(154));
            getEnnemiHereditairesAL().add(Integer.valueOf(155));
            getEnnemiHereditairesAL().add(Integer.valueOf(157));
            getEnnemiHereditairesAL().add(Integer.valueOf(158));
            getEnnemiHereditairesAL().add(Integer.valueOf(159));
            getEnnemiHereditairesAL().add(Integer.valueOf(160));
            getEnnemiHereditairesAL().add(Integer.valueOf(161));
        }

        // Runs after the eviltree branch, so the tree's intelligence of 2 gives 4 power points,
        // and current power starts full.
        setMaxPower(getIntelligence() * 2);
        setCurrentPower(getMaxPower());
    }

    @Override
    public Faerie_Category cloneFaerie_Category() {
        // The hostility value true and the skeleton texts only seed construction, which for this
        // non-eviltree species skips the tree profile; the setters below bring in this creature's
        // species, stats and lists.
        Faerie_Category leClone = new Faerie_Category(this.monde, false,
                "lesser skeleton", "Un squelette", "A skeleton", true,
                "Creature", true, "./images/creatures/undead/funkysquelette.gif",
                "./images/creatures/bones.gif", "./sons/gravel.wav");

        leClone.setNaturalEnvironnement(this.getNaturalEnvironnement());

        leClone.setPeutManipuler(this.getPeutManipuler());
        leClone.setPeutParler(this.getPeutParler());
        leClone.setSapiens(this.getSapiens());

        leClone.setMemSorts(this.getMemSorts());

        leClone.setArmureEquipe(this.getArmureEquipe());
        leClone.setArmeEquipe(this.getArmeEquipe());
        leClone.setEquipementVect(this.getEquipementVect());
        leClone.setPasseMuraille(this.getPasseMuraille());
        leClone.setRegenere(this.getRegenere());
        leClone.setNightvision(this.getNightvision());
        // Max power is set before current power.
        leClone.setMaxPower(this.getMaxPower());
        leClone.setCurrentPower(this.getCurrentPower());

        leClone.setMort(this.getMort());
        leClone.setEspece(this.getEspece());
        leClone.setNom(this.getNom());
        leClone.setNomE(this.getNomE());
        leClone.setHostilite(this.getHostilite());
        leClone.setTypeObjet(this.getTypeObjet());
        leClone.setVisible(this.getVisible());
        leClone.setTileStr(this.getTileStr());
        leClone.setTileStrMort(this.getTileStrMort());
        leClone.setCri(this.getCri());
        leClone.setNiveau(this.getNiveau());
        leClone.setForce(this.getForce());
        leClone.setDexterite(this.getDexterite());
        leClone.setIntelligence(this.getIntelligence());
        leClone.setConstitution(this.getConstitution());
        leClone.setBaseAtk(this.getBaseAtk());
        leClone.setBaseDef(this.getBaseDef());
        leClone.setMaxHitPts(this.getMaxHitPts());
        leClone.setCurrentHitPts(this.getCurrentHitPts());
        leClone.setVue(this.getVue());
        leClone.setRapidite(this.getRapidite());
        leClone.setVolant(this.getVolant());
        leClone.setPoids(this.getPoids());
        leClone.setPrioriteInitiale(this.getPrioriteInitiale());
        leClone.setPriorite(this.getPriorite());
        leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
        leClone.setZoneAGarder(this.getZoneAGarder());
        leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
        leClone.setColAscii(this.getColAscii());
        leClone.setCharAscii(this.getCharAscii());
        leClone.setAquatique(this.getAquatique());
        leClone.setTerrien(this.getTerrien());

        return leClone;
    }

    @Override
    public void effetNourriture(Entite mangeur, Monde monde) {
        // Hunger is clamped the same way as before. Hunger 300 with weight 10 drops to 100, while
        // weight 20 would give -100, so hunger becomes 0.
        if ((mangeur.getFaim() - (getPoids() * 20)) >= 0) {
            mangeur.setFaim(mangeur.getFaim() - (getPoids() * 20));
        } else {
            mangeur.setFaim(0);
        }

        //-----------------Messages-------------------------------------------
        if (mangeur == monde.perso) {
            // Only the player is told, with one call per language told apart by the boolean flag.
            monde.message(
                "Vous devriez avoir honte de manger ça...(diminution de " +
                (getPoids() * 20) + " points de faim)", false, "green");
            monde.message(
                "How can you eat that !? Shame on you...(you lose " +
                (getPoids() * 20) + " hunger points)", true, "green");
        }
    }
}
