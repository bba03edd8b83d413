/*
 * Describes a part tree of boxes for an entity model, draws it from its root, and turns one branch
 * by the head angles on each animation call. createBodyLayer builds the tree under a part named
 * "root" and returns it with the mesh. The constructor expects a ModelPart laid out with those
 * same names and walks down them to keep handles. The drawing override hands everything to root,
 * and the animation override writes two angle fields of bone10, whose branch holds bone3, the
 * front wheel and the bone, bone5 and bone4 groups. Renaming or moving a part in createBodyLayer
 * needs the same change in the constructor.
 */
package fenravo.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelmotomodel<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key built from a namespace, a path and the layer name "main"; nothing in this class
	 * reads it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("fenravo", "modelmotomodel"), "main");
	/**
	 * Methods in this class read only root and bone10; the other fields are public handles to
	 * named parts of the tree.
	 */
	public final ModelPart root;
	public final ModelPart body2;
	public final ModelPart bone9;
	public final ModelPart bone8;
	public final ModelPart bone7;
	public final ModelPart bone6;
	public final ModelPart bone10;
	public final ModelPart bone3;
	public final ModelPart wheel_front_right;
	public final ModelPart bone;
	public final ModelPart bone5;
	public final ModelPart bone4;
	public final ModelPart wheel_back_right;
	public final ModelPart bone2;

	/**
	 * Each lookup starts from a field set on an earlier line, so the order matters: bone3 can only
	 * be read after bone10. The parent each name is read from mirrors the parent it is added to in
	 * createBodyLayer.
	 */
	public Modelmotomodel(ModelPart root) {
		this.root = root.m_171324_("root");
		this.body2 = this.root.m_171324_("body2");
		this.bone9 = this.body2.m_171324_("bone9");
		this.bone8 = this.body2.m_171324_("bone8");
		this.bone7 = this.body2.m_171324_("bone7");
		this.bone6 = this.body2.m_171324_("bone6");
		this.bone10 = this.body2.m_171324_("bone10");
		// bone3 is read from bone10, not body2, as it is added under bone10 below.
		this.bone3 = this.bone10.m_171324_("bone3");
		this.wheel_front_right = this.bone3.m_171324_("wheel_front_right");
		this.bone = this.bone3.m_171324_("bone");
		this.bone5 = this.bone3.m_171324_("bone5");
		this.bone4 = this.bone3.m_171324_("bone4");
		// wheel_back_right and bone2 are read from root directly, so they sit outside body2 and
		// outside the branch that bone10 turns.
		this.wheel_back_right = this.root.m_171324_("wheel_back_right");
		this.bone2 = this.root.m_171324_("bone2");
	}

	/**
	 * Each m_171599_ call is made on a parent PartDefinition with a child name, a cube list and a
	 * pose, and its result is kept in a local only where later parts are added under it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// root gets an empty cube list, with nothing chained after m_171558_, so it holds no boxes
		// of its own and only anchors the rest.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, 0.0F));

		// body2 carries two chained boxes, each with its own m_171514_ pair and CubeDeformation.
		PartDefinition body2 = root.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(78, 63).m_171488_(-5.1065F, -12.0221F, 12.1825F, 10.213F, 5.0263F, 5.0263F, new CubeDeformation(-0.11F))
		.m_171514_(48, 18).m_171488_(-5.5F, -15.0F, 13.75F, 11.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 9.0F, -4.59F));

		// The cube_r and body_r parts are not kept in fields, so nothing in this class moves them
		// apart from body2.
		body2.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171488_(-4.5F, -3.0F, -6.0F, 9.0F, 6.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -16.0451F, 2.7878F, -0.2182F, 0.0F, 0.0F));

		body2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(36, 61).m_171488_(-6.0F, -1.5F, -5.0F, 11.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -17.25F, 9.0F, 0.0436F, 0.0F, 0.0F));

		body2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(38, 105).m_171488_(-2.0F, -4.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -9.25F, -4.0F, 0.2618F, 0.0F, 0.0F));

		body2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(108, 48).m_171488_(-3.5F, -2.5F, -1.5F, 7.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, -2.0F, 0.6981F, 0.0F, 0.0F));

		body2.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171488_(-3.3849F, -3.8862F, -2.5205F, 6.7698F, 9.0F, 6.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -9.6636F, 0.8423F, 0.48F, 0.0F, 0.0F));

		body2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(-5.0F, -2.0F, -6.0F, 10.0F, 6.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -16.0F, 13.0F, 0.2182F, 0.0F, 0.0F));

		body2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(54, 92).m_171488_(-1.9878F, -19.7468F, -13.8312F, 3.9756F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// bone9 is added without a local since nothing is added under it; the constructor still
		// reads it by name.
		body2.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.9878F, -1.7468F, -10.8312F, 9.9756F, 8.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -19.0F, -3.0F));

		// bone8 has an empty cube list and only groups the two boxes added under it next.
		PartDefinition bone8 = body2.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -17.5866F, 20.7668F));

		bone8.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(72, 74).m_171488_(-6.0F, -3.0F, -4.0F, 12.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.1084F, 1.7757F, -0.0873F, 0.0F, 0.0F));

		bone8.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-7.0F, -4.5F, -9.0F, 14.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.462F, 7.5659F, 0.1309F, 0.0F, 0.0F));

		PartDefinition bone7 = body2.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(36, 74).m_171488_(-4.5F, 0.75F, -1.75F, 2.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 34).m_171488_(2.5F, 0.75F, -1.75F, 2.0F, 2.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

		bone7.m_171599_("bone7_r1", CubeListBuilder.m_171558_().m_171514_(98, 88).m_171488_(-4.0F, -3.5F, -2.5F, 8.0F, 7.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.0112F, -0.6423F, 3.8416F, -1.789F, 0.0F, 0.0F));

		bone7.m_171599_("bone7_r2", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-3.8862F, -4.2494F, -3.3849F, 7.0F, 8.4987F, 6.7698F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.375F, -3.6382F, 6.9748F, -0.3054F, 0.0F, 0.0F));

		PartDefinition bone6 = body2.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.4578F, -5.1867F, 25.9335F));

		bone6.m_171599_("bone6_r1", CubeListBuilder.m_171558_().m_171514_(82, 48).m_171488_(-1.5102F, -10.1547F, -1.5102F, 10.0F, 11.665F, 3.0205F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, 0.0F, -1.7289F, 0.5236F, 0.0F, 0.0F));

		// bone10 is the empty group that the animation override rotates; bone3 and everything
		// under it follow that turn.
		PartDefinition bone10 = body2.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -18.0F, -12.0F));

		PartDefinition bone3 = bone10.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0179F, -0.1023F));

		// Because wheel_front_right sits under bone3, it turns with the head angles, unlike
		// wheel_back_right added under root below.
		bone3.m_171599_("wheel_front_right", CubeListBuilder.m_171558_().m_171514_(46, 39).m_171488_(-3.4578F, -5.1867F, -5.8133F, 7.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13.8312F, -3.4578F));

		// bone is posed with six floats through m_171423_, not the three-float m_171419_ used for
		// bone3, bone5 and bone4.
		PartDefinition bone = bone3.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(-3.4578F, -3.4578F, 0.0F, 0.0436F, 0.0F, 0.0F));

		bone.m_171599_("bone_r1", CubeListBuilder.m_171558_().m_171514_(26, 105).m_171488_(-1.5102F, -10.1547F, -1.5102F, 3.0205F, 20.0F, 3.0205F, new CubeDeformation(-0.3F))
		.m_171514_(78, 101).m_171488_(-8.4258F, -10.1547F, -1.5102F, 3.0205F, 20.0F, 3.0205F, new CubeDeformation(-0.3F)), PartPose.m_171423_(6.9156F, 8.0746F, -2.0849F, -0.2618F, 0.0F, 0.0F));

		PartDefinition bone5 = bone3.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.4578F, 13.8312F, -5.1867F));

		bone5.m_171599_("bone5_r1", CubeListBuilder.m_171558_().m_171514_(108, 56).m_171488_(-6.6969F, -18.7992F, -1.5102F, 6.4783F, 3.0205F, 3.0205F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, -0.8644F, 0.8645F, -0.2618F, 0.0F, 0.0F));

		bone5.m_171599_("bone5_r2", CubeListBuilder.m_171558_().m_171514_(98, 100).m_171488_(-6.5F, -1.5102F, -1.5102F, 12.0F, 3.0205F, 3.0205F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-9.4035F, -18.2913F, 8.3296F, 0.4181F, 0.5692F, 0.2351F));

		bone5.m_171599_("bone5_r3", CubeListBuilder.m_171558_().m_171514_(88, 28).m_171488_(-6.0F, -1.5102F, -1.5102F, 13.0F, 3.0205F, 3.0205F, new CubeDeformation(-0.3F)), PartPose.m_171423_(2.3431F, -18.1483F, 7.9368F, 0.3894F, -0.4488F, -0.1762F));

		PartDefinition bone4 = bone3.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.7289F, 13.8312F, -5.1867F));

		bone4.m_171599_("bone4_r1", CubeListBuilder.m_171558_().m_171514_(54, 101).m_171488_(-1.5102F, -17.0703F, -4.4898F, 6.0F, 6.0F, 6.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.25F, -0.8644F, 0.8645F, -0.2618F, 0.0F, 0.0F));

		// wheel_back_right is added straight under root, outside body2 and bone10, so the head
		// angles do not move it.
		root.m_171599_("wheel_back_right", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171488_(-3.5F, -5.5F, -5.5F, 7.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0422F, 4.1266F, 19.5366F));

		// bone2 is also added under root and holds four chained boxes, plus two more in its
		// children.
		PartDefinition bone2 = root.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(88, 15).m_171488_(12.0F, -0.4578F, 3.8133F, 3.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 92).m_171488_(10.0F, 3.5422F, 0.8133F, 3.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 88).m_171488_(-1.0F, -0.4578F, 3.8133F, 3.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 95).m_171488_(1.0F, 3.5422F, 0.8133F, 3.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.9156F, 0.8133F, 3.699F));

		bone2.m_171599_("bone2_r1", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(-1.5F, -1.5F, -3.5F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.5F, -0.6061F, 2.3493F, -0.6545F, 0.0F, 0.0F));

		bone2.m_171599_("bone2_r2", CubeListBuilder.m_171558_().m_171514_(90, 106).m_171488_(-7.0F, -1.7289F, -3.0F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, -0.7289F, 1.8133F, -0.6545F, 0.0F, 0.0F));
		// Every pair passed to m_171514_ above lies between 0 and 108, below the two 128 values
		// passed here with the mesh.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * All arguments go unchanged to root; every other part is a descendant of root in the tree
	 * from createBodyLayer, so none is passed here on its own.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Both fields are overwritten on each call, not added to. The divisor 180 / π is about
	 * 57.2958, so a netHeadYaw of 45 gives about 0.7854 and a headPitch of -30 gives about
	 * -0.5236. The entity, limbSwing, limbSwingAmount and ageInTicks do not affect the result.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Turn bone10 by the head yaw and pitch, converted from degrees to radians
		this.bone10.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.bone10.f_104203_ = headPitch / (180F / (float) Math.PI);
	}
}
